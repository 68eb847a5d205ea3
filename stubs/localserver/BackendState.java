// Stand-in for the app's backend: the in-memory state behind localserver.BackendServer (users,
// sessions, follows, coins, calls, moments, gifts, orders, tasks). Tests and the start command
// seed it with the plain methods below.
package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps every record in plain in-memory collections, so nothing is persisted. Ids count up from
 * fixed starts (users from 10001, calls and moments from 1), so the order of seeding decides them.
 * Time comes from now(), which is the system clock plus an offset that advanceTime moves. Call
 * ringing, call billing, visit and message stamps and the day of today() all read that clock, so
 * advancing it ages all of them together.
 */
public class BackendState {

    public static class User {
        public int id;
        public String profileId, phone, nick, avatar = "", selfIntro = "", city = "", imAccount, imToken;
        public int gender = 1, role = 1, age = 22, avatarStatus, realAvatar, realName, online = 1, level = 1;
        public int coinSetting = 30, videoCoinSetting = 60, chatCoinSetting;
        public long rechargeCoin, incomeCoin, vipExpiry, createdAt;
        public int freeCallCoupon = 1, fixProfile = 1, qsn;
        public String qsnPassword = "";
        public boolean cancelPending, guild;
        public String wechat = "", voiceLink = "";
        public int voiceDuration;
        /** The greetings set in SayHelloSettingActivity: texts, and one voice clip (link + seconds). */
        public final List<String> greetings = new ArrayList<>();
        public String greetingVoice = "";
        public int greetingVoiceDuration;
        public List<String> tags = new ArrayList<>();
        public final Set<String> openIds = new HashSet<>();
        public final Set<Integer> follows = new LinkedHashSet<>();
        public final Set<Integer> likedCards = new HashSet<>();
        public final Map<Integer, String> remarks = new HashMap<>();
        public final Map<String, Integer> vipSwitches = new HashMap<>();
        public final Map<Integer, Integer> bag = new LinkedHashMap<>();
        public final Set<String> signDays = new HashSet<>();
        public final Set<String> claimed = new HashSet<>();

        public long totalCoin() {
            return rechargeCoin + incomeCoin;
        }

        public boolean isVip(long now) {
            return vipExpiry > now;
        }
    }

    public static class Call {
        public int id, callerId, calleeId, type, status, minutes;
        public long createdAt, connectedAt, endedAt, cost;
        public boolean seen, free;
        public static final int CALLING = 0, CONNECTED = 1, ENDED = 2, CANCELLED = 3;
    }

    public static class Moment {
        public int id, userId;
        public String words = "";
        public List<String> images = new ArrayList<>();
        public String video;
        public long pubTime;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<String[]> comments = new ArrayList<>();
    }

    public static class Gift {
        public int id, coin;
        public String name, icon, showImage;
    }

    public static class Order {
        public String no, prepayId, channel, kind;
        public int userId, subjectId, status;
        public long coins;
        public String money;
        public long createdAt;
    }

    public static class Notice {
        public int toUserId, fromUserId, momentId;
        public String kind, content;
        public long time;
    }

    public static class Message {
        public int fromId, toId;
        public String type, content;
        public long time;
    }

    /** A call rings this long before it counts as missed. */
    public static final long RING_MILLIS = 60000;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> flashTokens = new HashMap<>();
    public final List<Call> calls = new ArrayList<>();
    public final List<Moment> moments = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Files uploaded through OSS_UPLOAD: object name -> bytes. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<long[]> visits = new ArrayList<>(); // {visitorId, hostId, time}
    public final List<String[]> sentGifts = new ArrayList<>(); // {fromId, toId, giftId, num, time}
    public final Map<Integer, String[]> cashAccounts = new HashMap<>(); // userId -> {name, idCard, type, account}
    public final List<String[]> withdrawals = new ArrayList<>(); // {userId, coin, account, time}
    public final Set<Integer> yhPlayers = new LinkedHashSet<>();
    public final Map<String, String> banners = new LinkedHashMap<>(); // title -> url
    public String latestVersion = "2.1.1", versionDesc = "", clientVersion = "2.1.1";
    public int forceUpdate;
    public int clearMsgMinutes = 0;
    private long clockOffset;
    private int nextUserId = 10001, nextCallId = 1, nextMomentId = 1;
    private final Random random = new Random();

    public BackendState() {
        String[][] g = {{"玫瑰", "10"}, {"爱心", "20"}, {"棒棒糖", "50"}, {"跑车", "520"}, {"城堡", "1314"}};
        for (String[] e : g) {
            Gift gift = new Gift();
            gift.id = gifts.size() + 1;
            gift.name = e[0];
            gift.coin = Integer.parseInt(e[1]);
            gift.icon = "gift/" + gift.id + ".png";
            gift.showImage = "gift/" + gift.id + ".svga";
            gifts.add(gift);
        }
        banners.put("每日签到", "page/sign");
        banners.put("邀请有奖", "page/invite");
    }

    // ---- clock (tests move it on to make calls last) ----

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public synchronized void advanceTime(long millis) {
        clockOffset += millis;
    }

    public String today() {
        return day(now());
    }

    public static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    // ---- users and sessions ----

    public synchronized User addUser(String phone, String nick, int gender) {
        User u = new User();
        u.id = nextUserId++;
        u.profileId = String.valueOf(100000 + u.id);
        u.phone = phone;
        u.nick = nick == null || nick.isEmpty() ? "用户" + u.profileId : nick;
        u.gender = gender;
        u.role = gender == 0 ? 2 : 1;
        u.imAccount = "cp" + u.id;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    /** A host: a woman who takes paid calls, complete profile. */
    public synchronized User addHost(String nick, int videoCoin, int soundCoin) {
        User u = addUser(null, nick, 0);
        u.videoCoinSetting = videoCoin;
        u.coinSetting = soundCoin;
        u.fixProfile = 0;
        u.selfIntro = "你好，我是" + nick;
        return u;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) return u;
        }
        return null;
    }

    public synchronized User userByOpenId(String provider, String openid) {
        for (User u : users.values()) {
            if (u.openIds.contains(provider + ":" + openid)) return u;
        }
        return null;
    }

    public synchronized User userByIm(String imAccount) {
        for (User u : users.values()) {
            if (u.imAccount.equals(imAccount)) return u;
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Starts a session: a new API token and a new IM token. */
    public synchronized String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        u.imToken = "im-" + UUID.randomUUID().toString().replace("-", "");
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Ends every session of a user; their next call gets 99999 (token expired). */
    public synchronized void expireTokens(int userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    /** Issues the 6-digit code GET_CODE sends to a phone. */
    public synchronized String issueCode(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Registers a one-key login token, as the carrier would, for a phone number. */
    public synchronized void addFlashToken(String flashToken, String phone) {
        flashTokens.put(flashToken, phone);
    }

    // ---- coins ----

    public synchronized void giveCoins(int userId, long n) {
        users.get(userId).rechargeCoin += n;
    }

    /** Takes coins, recharged ones first; false (nothing taken) when there are too few. */
    public synchronized boolean spend(User u, long n) {
        if (u.totalCoin() < n) return false;
        long fromRecharge = Math.min(u.rechargeCoin, n);
        u.rechargeCoin -= fromRecharge;
        u.incomeCoin -= n - fromRecharge;
        return true;
    }

    // ---- follows, visits, messages ----

    public synchronized void follow(int fromId, int toId, boolean on) {
        if (on) users.get(fromId).follows.add(toId); else users.get(fromId).follows.remove(toId);
    }

    public synchronized List<User> fans(int userId) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (u.follows.contains(userId)) out.add(u);
        return out;
    }

    public synchronized void addVisit(int visitorId, int hostId) {
        if (visitorId != hostId) visits.add(new long[]{visitorId, hostId, now()});
    }

    public synchronized Message addMessage(int fromId, int toId, String type, String content) {
        Message m = new Message();
        m.fromId = fromId;
        m.toId = toId;
        m.type = type;
        m.content = content;
        m.time = now();
        messages.add(m);
        return m;
    }

    /** Intimacy of two users: the coins of the gifts either sent the other (accost gifts included). */
    public synchronized int intimacy(int a, int b) {
        int sum = 0;
        for (String[] g : sentGifts) {
            int from = Integer.parseInt(g[0]), to = Integer.parseInt(g[1]);
            if ((from == a && to == b) || (from == b && to == a)) {
                Gift gift = gift(Integer.parseInt(g[2]));
                sum += (gift == null ? 0 : gift.coin) * Integer.parseInt(g[3]);
            }
        }
        return sum;
    }

    /** How many people a user greeted today (chats started and accosts). */
    public synchronized int countMessagesToday(int fromId) {
        Set<Integer> to = new HashSet<>();
        String today = today();
        for (Message m : messages) {
            if (m.fromId == fromId && !m.type.equals("gift") && day(m.time).equals(today)) to.add(m.toId);
        }
        return to.size();
    }

    // ---- calls ----

    public synchronized Call addCall(int callerId, int calleeId, int type) {
        Call c = new Call();
        c.id = nextCallId++;
        c.callerId = callerId;
        c.calleeId = calleeId;
        c.type = type;
        c.createdAt = now();
        calls.add(c);
        return c;
    }

    /** A call the callee never answered (the caller gave up). */
    public synchronized Call addMissedCall(int callerId, int calleeId, int type) {
        Call c = addCall(callerId, calleeId, type);
        c.status = Call.CANCELLED;
        c.endedAt = now();
        return c;
    }

    /** The call in progress (ringing or connected) of a user, optionally (peerId != 0) with a given peer. */
    public synchronized Call activeCall(int userId, int peerId) {
        expireRinging();
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call c = calls.get(i);
            if (c.status > Call.CONNECTED) continue;
            boolean mine = c.callerId == userId || c.calleeId == userId;
            boolean peer = peerId == 0 || c.callerId == peerId || c.calleeId == peerId;
            if (mine && peer) return c;
        }
        return null;
    }

    /** Calls that rang longer than RING_MILLIS unanswered become missed calls. */
    public synchronized void expireRinging() {
        for (Call c : calls) {
            if (c.status == Call.CALLING && now() - c.createdAt > RING_MILLIS) {
                c.status = Call.CANCELLED;
                c.endedAt = c.createdAt + RING_MILLIS;
            }
        }
    }

    public synchronized Call lastCall(int userId, int peerId) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call c = calls.get(i);
            if ((c.callerId == userId && c.calleeId == peerId) || (c.callerId == peerId && c.calleeId == userId)) return c;
        }
        return null;
    }

    /** What the caller owes for a number of started minutes at the host's price (a free call's first minute costs nothing). */
    public synchronized long due(Call c, int minutes) {
        User callee = users.get(c.calleeId);
        long price = c.type == 1 ? callee.videoCoinSetting : callee.coinSetting;
        return price * (c.free ? minutes - 1 : minutes);
    }

    /** Ends a call: whole minutes started while connected, charged to the caller, never more than he has. */
    public synchronized Call endCall(Call c) {
        if (c.status == Call.CONNECTED) {
            c.endedAt = now();
            c.minutes = (int) Math.max(1, (c.endedAt - c.connectedAt + 59999) / 60000);
            User callee = users.get(c.calleeId), caller = users.get(c.callerId);
            long due = Math.min(due(c, c.minutes), caller.totalCoin());
            spend(caller, due);
            callee.incomeCoin += due;
            c.cost = due;
            c.status = Call.ENDED;
        } else if (c.status == Call.CALLING) {
            c.endedAt = now();
            c.status = Call.CANCELLED;
        }
        return c;
    }

    // ---- moments ----

    public synchronized Moment addMoment(int userId, String words, List<String> images, String video) {
        Moment m = new Moment();
        m.id = nextMomentId++;
        m.userId = userId;
        m.words = words == null ? "" : words;
        if (images != null) m.images.addAll(images);
        m.video = video;
        m.pubTime = now();
        moments.add(0, m);
        return m;
    }

    public synchronized Moment moment(int id) {
        for (Moment m : moments) if (m.id == id) return m;
        return null;
    }

    public synchronized void addComment(int momentId, int userId, String content) {
        Moment m = moment(momentId);
        m.comments.add(new String[]{users.get(userId).nick, content, null});
        addNotice(m.userId, userId, momentId, "comment", content);
    }

    public synchronized void addNotice(int toId, int fromId, int momentId, String kind, String content) {
        if (toId == fromId) return;
        Notice n = new Notice();
        n.toUserId = toId;
        n.fromUserId = fromId;
        n.momentId = momentId;
        n.kind = kind;
        n.content = content;
        n.time = now();
        notices.add(0, n);
    }

    // ---- orders (never paid here) ----

    public synchronized Order addOrder(int userId, String kind, int subjectId, long coins, String money, String channel) {
        Order o = new Order();
        o.no = "CP" + now() + (orders.size() + 1);
        o.prepayId = "wx" + o.no;
        o.userId = userId;
        o.kind = kind;
        o.subjectId = subjectId;
        o.coins = coins;
        o.money = money;
        o.channel = channel;
        o.createdAt = now();
        orders.put(o.no, o);
        return o;
    }

    public synchronized Order orderByNoOrPrepay(String key) {
        for (Order o : orders.values()) if (o.no.equals(key) || o.prepayId.equals(key)) return o;
        return null;
    }

    public synchronized Gift gift(int id) {
        for (Gift g : gifts) if (g.id == id) return g;
        return null;
    }

    /** Sets the version VERSION_CHECK offers. */
    public synchronized void setLatestVersion(String version, boolean force, String desc) {
        latestVersion = version;
        forceUpdate = force ? 1 : 0;
        versionDesc = desc;
    }
}
