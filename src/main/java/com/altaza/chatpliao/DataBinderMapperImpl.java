/*
 * Connects each data-bound layout of the app to the binding class that wraps its views. A static
 * table turns each R.layout id into an internal id from 1 to 90. getDataBinder looks up that id,
 * reads the root view's tag and passes both to one of two switch helpers; the helper checks the
 * tag against the one string expected for that layout and builds the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string back to an R.layout id, through a map that is
 * built the first time it is used. collectDependencies lists three more mappers, and
 * convertBrIdToString resolves the single variable id this class knows.
 */
package com.altaza.chatpliao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.databinding.ActivityAddCashAccLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ActivityBindCodeActivityBindingImpl;
import com.altaza.chatpliao.databinding.ActivityCashOutDetiLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ActivityCashOutMainLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ActivityChatBindingImpl;
import com.altaza.chatpliao.databinding.ActivityDynamicNotifyBindingImpl;
import com.altaza.chatpliao.databinding.ActivityGoCashOutLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ActivityMainBindingImpl;
import com.altaza.chatpliao.databinding.ActivityManagerCashOutLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ActivityMyAttentionBindingImpl;
import com.altaza.chatpliao.databinding.ActivityMyFansBindingImpl;
import com.altaza.chatpliao.databinding.ActivityMyVisitorBindingImpl;
import com.altaza.chatpliao.databinding.ActivityNoticeSettingActivityBindingImpl;
import com.altaza.chatpliao.databinding.ActivityVipBuyLayoutBindingImpl;
import com.altaza.chatpliao.databinding.AddYhVideoPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.AuthenticityPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.CashOutTipPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.CloseSecurityLimitPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.DialogAccostNoteBindingImpl;
import com.altaza.chatpliao.databinding.DialogNotifyEnableBindingImpl;
import com.altaza.chatpliao.databinding.DialogProtocolBindingImpl;
import com.altaza.chatpliao.databinding.EditRemarkPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentDlStarLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentDySubLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentHomeLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentHomeSubLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentHomeYhmanVideoLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentHomeYhwmanVideoLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentMsgCallBindingImpl;
import com.altaza.chatpliao.databinding.FragmentMsgFriendBindingImpl;
import com.altaza.chatpliao.databinding.FragmentMsgNewBindingImpl;
import com.altaza.chatpliao.databinding.FragmentTtanLayoutBindingImpl;
import com.altaza.chatpliao.databinding.FragmentUserDynamicLayoutBindingImpl;
import com.altaza.chatpliao.databinding.GetMoneySuccessTipPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.IncludeChatTitleLayoutBindingImpl;
import com.altaza.chatpliao.databinding.IncludeHfragmentHeadLayoutBindingImpl;
import com.altaza.chatpliao.databinding.IncludeWomanNotYhLayoutBindingImpl;
import com.altaza.chatpliao.databinding.IncludeYhVideoHeadLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemCallHistoriesBindingImpl;
import com.altaza.chatpliao.databinding.ItemCashOutAgreementLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemCashOutListLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemCashOutTypeLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemDetiCashOutLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemDyPhotoLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemDynamicNotifyBindingImpl;
import com.altaza.chatpliao.databinding.ItemHomePhotoListBindingImpl;
import com.altaza.chatpliao.databinding.ItemHomeSubTLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemHomeYhmanTLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemHomeYhwmanTLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemHsubTopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemMsgFriendBindingImpl;
import com.altaza.chatpliao.databinding.ItemMyAttentionBindingImpl;
import com.altaza.chatpliao.databinding.ItemMyFansBindingImpl;
import com.altaza.chatpliao.databinding.ItemQuickVoiceLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemRedPackRewardBindingImpl;
import com.altaza.chatpliao.databinding.ItemSyCashOutLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemTtcardLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemUdGiftViewBindingImpl;
import com.altaza.chatpliao.databinding.ItemUdGiftViewLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemVestMeBottomViewBindingImpl;
import com.altaza.chatpliao.databinding.ItemVideoHotLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemVipDownLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemVipPayTypeLayoutBindingImpl;
import com.altaza.chatpliao.databinding.ItemVipUpLayoutBindingImpl;
import com.altaza.chatpliao.databinding.MyplFragmentNewMeBindingImpl;
import com.altaza.chatpliao.databinding.OutYhVideoPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.PopCashOutLayoutBindingImpl;
import com.altaza.chatpliao.databinding.PopMsgMoreBindingImpl;
import com.altaza.chatpliao.databinding.PopSaveVoiceIntroLayoutBindingImpl;
import com.altaza.chatpliao.databinding.RealNameAuthPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.RechargeLimitPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.RedPackDoTipPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.RedPackFinishTipPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.RedPackGetSuccessTipPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.SearchUserPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.SecurityLimitPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.SelectMediaPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.SelectPayTypePopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.SendDyLayoutBindingImpl;
import com.altaza.chatpliao.databinding.SendGifsLimitPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.SysCommPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.TaskCanDoTipPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.TaskSuccessTipPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.VestFragmentDynamicListSonBindingImpl;
import com.altaza.chatpliao.databinding.VestFragmentDynamicParentBindingImpl;
import com.altaza.chatpliao.databinding.VestItemDynamicBindingImpl;
import com.altaza.chatpliao.databinding.VideoInvitationPayPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.VideoInvitationPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.VipQyiPopLayoutBindingImpl;
import com.altaza.chatpliao.databinding.YhVideoRulePopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is a static field filled once in a static initializer and
 * only read by the methods below, so any instance of this class gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not one of this mapper's layouts". The ids run from 1 to 90
   * with no gaps and no repeats, one per layout.
   */
  private static final int LAYOUT_ACTIVITYADDCASHACCLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYBINDCODEACTIVITY = 2;

  private static final int LAYOUT_ACTIVITYCASHOUTDETILAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCASHOUTMAINLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYDYNAMICNOTIFY = 6;

  private static final int LAYOUT_ACTIVITYGOCASHOUTLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYMYATTENTION = 10;

  private static final int LAYOUT_ACTIVITYMYFANS = 11;

  private static final int LAYOUT_ACTIVITYMYVISITOR = 12;

  private static final int LAYOUT_ACTIVITYNOTICESETTINGACTIVITY = 13;

  private static final int LAYOUT_ACTIVITYVIPBUYLAYOUT = 14;

  private static final int LAYOUT_ADDYHVIDEOPOPLAYOUT = 15;

  private static final int LAYOUT_AUTHENTICITYPOPLAYOUT = 16;

  private static final int LAYOUT_CASHOUTTIPPOPLAYOUT = 17;

  private static final int LAYOUT_CLOSESECURITYLIMITPOPLAYOUT = 18;

  private static final int LAYOUT_DIALOGACCOSTNOTE = 19;

  private static final int LAYOUT_DIALOGNOTIFYENABLE = 20;

  private static final int LAYOUT_DIALOGPROTOCOL = 21;

  private static final int LAYOUT_EDITREMARKPOPLAYOUT = 22;

  private static final int LAYOUT_FRAGMENTDLSTARLAYOUT = 23;

  private static final int LAYOUT_FRAGMENTDYSUBLAYOUT = 24;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 25;

  private static final int LAYOUT_FRAGMENTHOMESUBLAYOUT = 26;

  private static final int LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT = 27;

  private static final int LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT = 28;

  private static final int LAYOUT_FRAGMENTMSGCALL = 29;

  private static final int LAYOUT_FRAGMENTMSGFRIEND = 30;

  private static final int LAYOUT_FRAGMENTMSGNEW = 31;

  private static final int LAYOUT_FRAGMENTTTANLAYOUT = 32;

  private static final int LAYOUT_FRAGMENTUSERDYNAMICLAYOUT = 33;

  private static final int LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT = 34;

  private static final int LAYOUT_INCLUDECHATTITLELAYOUT = 35;

  private static final int LAYOUT_INCLUDEHFRAGMENTHEADLAYOUT = 36;

  private static final int LAYOUT_INCLUDEWOMANNOTYHLAYOUT = 37;

  private static final int LAYOUT_INCLUDEYHVIDEOHEADLAYOUT = 38;

  private static final int LAYOUT_ITEMCALLHISTORIES = 39;

  private static final int LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT = 40;

  private static final int LAYOUT_ITEMCASHOUTLISTLAYOUT = 41;

  private static final int LAYOUT_ITEMCASHOUTTYPELAYOUT = 42;

  private static final int LAYOUT_ITEMDETICASHOUTLAYOUT = 43;

  /**
   * Holds 45 although it is declared before the constant that holds 44. Only the value matters:
   * the lookup table and the switch cases both key on the number. Declaration order can change
   * freely as long as every value stays unique.
   */
  private static final int LAYOUT_ITEMDYNAMICNOTIFY = 45;

  /**
   * This id and its neighbour are both below 51, so both are handled by
   * internalGetViewDataBinding0. A value's case must sit in the helper that (id - 1) / 50 picks,
   * or getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_ITEMDYPHOTOLAYOUT = 44;

  private static final int LAYOUT_ITEMHOMEPHOTOLIST = 46;

  private static final int LAYOUT_ITEMHOMESUBTLAYOUT = 47;

  private static final int LAYOUT_ITEMHOMEYHMANTLAYOUT = 48;

  private static final int LAYOUT_ITEMHOMEYHWMANTLAYOUT = 49;

  /**
   * 50 is the highest id the first helper takes: (50 - 1) / 50 = 49 / 50 = 0 in integer division.
   */
  private static final int LAYOUT_ITEMHSUBTOPLAYOUT = 50;

  /**
   * 51 is the first id routed to the second helper: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMMSGFRIEND = 51;

  private static final int LAYOUT_ITEMMYATTENTION = 52;

  private static final int LAYOUT_ITEMMYFANS = 53;

  private static final int LAYOUT_ITEMQUICKVOICELAYOUT = 54;

  private static final int LAYOUT_ITEMREDPACKREWARD = 55;

  private static final int LAYOUT_ITEMSYCASHOUTLAYOUT = 56;

  private static final int LAYOUT_ITEMTTCARDLAYOUT = 57;

  private static final int LAYOUT_ITEMUDGIFTVIEW = 58;

  private static final int LAYOUT_ITEMUDGIFTVIEWLAYOUT = 59;

  private static final int LAYOUT_ITEMVESTMEBOTTOMVIEW = 60;

  private static final int LAYOUT_ITEMVIDEOHOTLAYOUT = 61;

  private static final int LAYOUT_ITEMVIPDOWNLAYOUT = 62;

  private static final int LAYOUT_ITEMVIPPAYTYPELAYOUT = 63;

  private static final int LAYOUT_ITEMVIPUPLAYOUT = 64;

  private static final int LAYOUT_MYPLFRAGMENTNEWME = 65;

  private static final int LAYOUT_OUTYHVIDEOPOPLAYOUT = 66;

  private static final int LAYOUT_POPCASHOUTLAYOUT = 67;

  private static final int LAYOUT_POPMSGMORE = 68;

  private static final int LAYOUT_POPSAVEVOICEINTROLAYOUT = 69;

  private static final int LAYOUT_REALNAMEAUTHPOPLAYOUT = 70;

  private static final int LAYOUT_RECHARGELIMITPOPLAYOUT = 71;

  private static final int LAYOUT_REDPACKDOTIPPOPLAYOUT = 72;

  private static final int LAYOUT_REDPACKFINISHTIPPOPLAYOUT = 73;

  private static final int LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT = 74;

  private static final int LAYOUT_SEARCHUSERPOPLAYOUT = 75;

  private static final int LAYOUT_SECURITYLIMITPOPLAYOUT = 76;

  private static final int LAYOUT_SELECTMEDIAPOPLAYOUT = 77;

  private static final int LAYOUT_SELECTPAYTYPEPOPLAYOUT = 78;

  private static final int LAYOUT_SENDDYLAYOUT = 79;

  private static final int LAYOUT_SENDGIFSLIMITPOPLAYOUT = 80;

  private static final int LAYOUT_SYSCOMMPOPLAYOUT = 81;

  private static final int LAYOUT_TASKCANDOTIPPOPLAYOUT = 82;

  private static final int LAYOUT_TASKSUCCESSTIPPOPLAYOUT = 83;

  private static final int LAYOUT_VESTFRAGMENTDYNAMICLISTSON = 84;

  private static final int LAYOUT_VESTFRAGMENTDYNAMICPARENT = 85;

  private static final int LAYOUT_VESTITEMDYNAMIC = 86;

  private static final int LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT = 87;

  private static final int LAYOUT_VIDEOINVITATIONPOPLAYOUT = 88;

  private static final int LAYOUT_VIPQYIPOPLAYOUT = 89;

  /**
   * 90 is the highest id, and (90 - 1) / 50 = 1. Ids up to 100 would still reach the second
   * helper. Id 101 would give index 2, which getDataBinder's switch has no case for, so it would
   * return null.
   */
  private static final int LAYOUT_YHVIDEORULEPOPLAYOUT = 90;

  /**
   * Keyed by R.layout resource id, with the internal id above as the value. The capacity of 90
   * equals the number of put calls below. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so a lookup needs no boxing and no hashing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Each put pairs one layout resource with its internal id. A layout missing from this block is
    // invisible to getDataBinder even if a switch case exists for it, because the lookup would
    // return 0. Putting the same resource twice keeps only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cash_acc_layout, LAYOUT_ACTIVITYADDCASHACCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_code_activity, LAYOUT_ACTIVITYBINDCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_out_deti_layout, LAYOUT_ACTIVITYCASHOUTDETILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_out_main_layout, LAYOUT_ACTIVITYCASHOUTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_notify, LAYOUT_ACTIVITYDYNAMICNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_cash_out_layout, LAYOUT_ACTIVITYGOCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_cash_out_layout, LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_attention, LAYOUT_ACTIVITYMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_visitor, LAYOUT_ACTIVITYMYVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_setting_activity, LAYOUT_ACTIVITYNOTICESETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_buy_layout, LAYOUT_ACTIVITYVIPBUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_yh_video_pop_layout, LAYOUT_ADDYHVIDEOPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authenticity_pop_layout, LAYOUT_AUTHENTICITYPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_out_tip_pop_layout, LAYOUT_CASHOUTTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_security_limit_pop_layout, LAYOUT_CLOSESECURITYLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accost_note, LAYOUT_DIALOGACCOSTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_enable, LAYOUT_DIALOGNOTIFYENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_remark_pop_layout, LAYOUT_EDITREMARKPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl_star_layout, LAYOUT_FRAGMENTDLSTARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dy_sub_layout, LAYOUT_FRAGMENTDYSUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_sub_layout, LAYOUT_FRAGMENTHOMESUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_yhman_video_layout, LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_yhwman_video_layout, LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_call, LAYOUT_FRAGMENTMSGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_friend, LAYOUT_FRAGMENTMSGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_new, LAYOUT_FRAGMENTMSGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ttan_layout, LAYOUT_FRAGMENTTTANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_dynamic_layout, LAYOUT_FRAGMENTUSERDYNAMICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_money_success_tip_pop_layout, LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_title_layout, LAYOUT_INCLUDECHATTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_hfragment_head_layout, LAYOUT_INCLUDEHFRAGMENTHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_woman_not_yh_layout, LAYOUT_INCLUDEWOMANNOTYHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_yh_video_head_layout, LAYOUT_INCLUDEYHVIDEOHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_histories, LAYOUT_ITEMCALLHISTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_out_agreement_layout, LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_out_list_layout, LAYOUT_ITEMCASHOUTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_out_type_layout, LAYOUT_ITEMCASHOUTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deti_cash_out_layout, LAYOUT_ITEMDETICASHOUTLAYOUT);
    // Put order has no effect. item_dy_photo_layout maps to 44 and item_dynamic_notify maps to 45
    // whichever line comes first, since only the stored pairs matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dy_photo_layout, LAYOUT_ITEMDYPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_notify, LAYOUT_ITEMDYNAMICNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_photo_list, LAYOUT_ITEMHOMEPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sub_t_layout, LAYOUT_ITEMHOMESUBTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_yhman_t_layout, LAYOUT_ITEMHOMEYHMANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_yhwman_t_layout, LAYOUT_ITEMHOMEYHWMANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hsub_top_layout, LAYOUT_ITEMHSUBTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_friend, LAYOUT_ITEMMSGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_attention, LAYOUT_ITEMMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_fans, LAYOUT_ITEMMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_voice_layout, LAYOUT_ITEMQUICKVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_pack_reward, LAYOUT_ITEMREDPACKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sy_cash_out_layout, LAYOUT_ITEMSYCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ttcard_layout, LAYOUT_ITEMTTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ud_gift_view, LAYOUT_ITEMUDGIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ud_gift_view_layout, LAYOUT_ITEMUDGIFTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vest_me_bottom_view, LAYOUT_ITEMVESTMEBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_hot_layout, LAYOUT_ITEMVIDEOHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_down_layout, LAYOUT_ITEMVIPDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_type_layout, LAYOUT_ITEMVIPPAYTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_up_layout, LAYOUT_ITEMVIPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mypl_fragment_new_me, LAYOUT_MYPLFRAGMENTNEWME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.out_yh_video_pop_layout, LAYOUT_OUTYHVIDEOPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_cash_out_layout, LAYOUT_POPCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_msg_more, LAYOUT_POPMSGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_save_voice_intro_layout, LAYOUT_POPSAVEVOICEINTROLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_name_auth_pop_layout, LAYOUT_REALNAMEAUTHPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_limit_pop_layout, LAYOUT_RECHARGELIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_pack_do_tip_pop_layout, LAYOUT_REDPACKDOTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_pack_finish_tip_pop_layout, LAYOUT_REDPACKFINISHTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_pack_get_success_tip_pop_layout, LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_user_pop_layout, LAYOUT_SEARCHUSERPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security_limit_pop_layout, LAYOUT_SECURITYLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_media_pop_layout, LAYOUT_SELECTMEDIAPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_pay_type_pop_layout, LAYOUT_SELECTPAYTYPEPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_dy_layout, LAYOUT_SENDDYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_gifs_limit_pop_layout, LAYOUT_SENDGIFSLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sys_comm_pop_layout, LAYOUT_SYSCOMMPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_can_do_tip_pop_layout, LAYOUT_TASKCANDOTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_success_tip_pop_layout, LAYOUT_TASKSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_dynamic_list_son, LAYOUT_VESTFRAGMENTDYNAMICLISTSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_dynamic_parent, LAYOUT_VESTFRAGMENTDYNAMICPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_dynamic, LAYOUT_VESTITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_invitation_pay_pop_layout, LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_invitation_pop_layout, LAYOUT_VIDEOINVITATIONPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_qyi_pop_layout, LAYOUT_VIPQYIPOPLAYOUT);
    // Last of the 90 entries. The static block runs once, when the class is initialised, before
    // any method of the class can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yh_video_rule_pop_layout, LAYOUT_YHVIDEORULEPOPLAYOUT);
  }

  /**
   * Returns the other mappers used alongside this one: the base adapters mapper from the data
   * binding library, and the mappers in com.chad.library and com.altaza.asda.common. Each call
   * builds a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each entry is a new instance made on this call; this class keeps no reference to any of
    // them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altaza.asda.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 to 50. For each id it compares the view's tag with the one string that
   * layout's root must carry; on a match it builds the binding, otherwise it throws
   * IllegalArgumentException naming the layout and the tag it received. The comparison is written
   * as literal.equals(tag), so a tag that is not a String fails the match instead of throwing
   * ClassCastException. Any id without a case falls out of the switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case block ends in return or throw, so no case falls through into the next.
    switch(internalId) {
      // Example: a root inflated from activity_add_cash_acc_layout carries the tag
      // "layout/activity_add_cash_acc_layout_0". The layout maps to internal id 1, (1 - 1) / 50 =
      // 0 selects this helper, and the tag matches, so a new ActivityAddCashAccLayoutBindingImpl
      // is returned.
      case  LAYOUT_ACTIVITYADDCASHACCLAYOUT: {
        if ("layout/activity_add_cash_acc_layout_0".equals(tag)) {
          return new ActivityAddCashAccLayoutBindingImpl(component, view);
        }
        // The message joins the tag with +, so the tag's toString shows up. The tag cannot be null
        // here because getDataBinder throws on a null tag before calling this helper.
        throw new IllegalArgumentException("The tag for activity_add_cash_acc_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDCODEACTIVITY: {
        if ("layout/activity_bind_code_activity_0".equals(tag)) {
          return new ActivityBindCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHOUTDETILAYOUT: {
        if ("layout/activity_cash_out_deti_layout_0".equals(tag)) {
          return new ActivityCashOutDetiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_out_deti_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHOUTMAINLAYOUT: {
        if ("layout/activity_cash_out_main_layout_0".equals(tag)) {
          return new ActivityCashOutMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_out_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICNOTIFY: {
        if ("layout/activity_dynamic_notify_0".equals(tag)) {
          return new ActivityDynamicNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOCASHOUTLAYOUT: {
        if ("layout/activity_go_cash_out_layout_0".equals(tag)) {
          return new ActivityGoCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_go_cash_out_layout is invalid. Received: " + tag);
      }
      // Id 8. The check is exact: a tag that differs even by its suffix, such as one ending in a
      // different number, reaches the throw below instead of the constructor.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT: {
        if ("layout/activity_manager_cash_out_layout_0".equals(tag)) {
          return new ActivityManagerCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_cash_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYATTENTION: {
        if ("layout/activity_my_attention_0".equals(tag)) {
          return new ActivityMyAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFANS: {
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new ActivityMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVISITOR: {
        if ("layout/activity_my_visitor_0".equals(tag)) {
          return new ActivityMyVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICESETTINGACTIVITY: {
        if ("layout/activity_notice_setting_activity_0".equals(tag)) {
          return new ActivityNoticeSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPBUYLAYOUT: {
        if ("layout/activity_vip_buy_layout_0".equals(tag)) {
          return new ActivityVipBuyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_buy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDYHVIDEOPOPLAYOUT: {
        if ("layout/add_yh_video_pop_layout_0".equals(tag)) {
          return new AddYhVideoPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_yh_video_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHENTICITYPOPLAYOUT: {
        if ("layout/authenticity_pop_layout_0".equals(tag)) {
          return new AuthenticityPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for authenticity_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHOUTTIPPOPLAYOUT: {
        if ("layout/cash_out_tip_pop_layout_0".equals(tag)) {
          return new CashOutTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_out_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOSESECURITYLIMITPOPLAYOUT: {
        if ("layout/close_security_limit_pop_layout_0".equals(tag)) {
          return new CloseSecurityLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_security_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOSTNOTE: {
        if ("layout/dialog_accost_note_0".equals(tag)) {
          return new DialogAccostNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accost_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFYENABLE: {
        if ("layout/dialog_notify_enable_0".equals(tag)) {
          return new DialogNotifyEnableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_enable is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROTOCOL: {
        if ("layout/dialog_protocol_0".equals(tag)) {
          return new DialogProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITREMARKPOPLAYOUT: {
        if ("layout/edit_remark_pop_layout_0".equals(tag)) {
          return new EditRemarkPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_remark_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLSTARLAYOUT: {
        if ("layout/fragment_dl_star_layout_0".equals(tag)) {
          return new FragmentDlStarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dl_star_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYSUBLAYOUT: {
        if ("layout/fragment_dy_sub_layout_0".equals(tag)) {
          return new FragmentDySubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dy_sub_layout is invalid. Received: " + tag);
      }
      // Id 25. Each constructor gets the same component and view it was passed; this method adds
      // nothing of its own to the binding.
      case  LAYOUT_FRAGMENTHOMELAYOUT: {
        if ("layout/fragment_home_layout_0".equals(tag)) {
          return new FragmentHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESUBLAYOUT: {
        if ("layout/fragment_home_sub_layout_0".equals(tag)) {
          return new FragmentHomeSubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_sub_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT: {
        if ("layout/fragment_home_yhman_video_layout_0".equals(tag)) {
          return new FragmentHomeYhmanVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_yhman_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT: {
        if ("layout/fragment_home_yhwman_video_layout_0".equals(tag)) {
          return new FragmentHomeYhwmanVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_yhwman_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGCALL: {
        if ("layout/fragment_msg_call_0".equals(tag)) {
          return new FragmentMsgCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGFRIEND: {
        if ("layout/fragment_msg_friend_0".equals(tag)) {
          return new FragmentMsgFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGNEW: {
        if ("layout/fragment_msg_new_0".equals(tag)) {
          return new FragmentMsgNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTTANLAYOUT: {
        if ("layout/fragment_ttan_layout_0".equals(tag)) {
          return new FragmentTtanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ttan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDYNAMICLAYOUT: {
        if ("layout/fragment_user_dynamic_layout_0".equals(tag)) {
          return new FragmentUserDynamicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_dynamic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT: {
        if ("layout/get_money_success_tip_pop_layout_0".equals(tag)) {
          return new GetMoneySuccessTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_money_success_tip_pop_layout is invalid. Received: " + tag);
      }
      // Layouts whose names start with include pass the same test as full screens: the view handed
      // in must carry this exact tag string, or the call throws.
      case  LAYOUT_INCLUDECHATTITLELAYOUT: {
        if ("layout/include_chat_title_layout_0".equals(tag)) {
          return new IncludeChatTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_chat_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHFRAGMENTHEADLAYOUT: {
        if ("layout/include_hfragment_head_layout_0".equals(tag)) {
          return new IncludeHfragmentHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_hfragment_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEWOMANNOTYHLAYOUT: {
        if ("layout/include_woman_not_yh_layout_0".equals(tag)) {
          return new IncludeWomanNotYhLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_woman_not_yh_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEYHVIDEOHEADLAYOUT: {
        if ("layout/include_yh_video_head_layout_0".equals(tag)) {
          return new IncludeYhVideoHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_yh_video_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLHISTORIES: {
        if ("layout/item_call_histories_0".equals(tag)) {
          return new ItemCallHistoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_histories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT: {
        if ("layout/item_cash_out_agreement_layout_0".equals(tag)) {
          return new ItemCashOutAgreementLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_out_agreement_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASHOUTLISTLAYOUT: {
        if ("layout/item_cash_out_list_layout_0".equals(tag)) {
          return new ItemCashOutListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_out_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASHOUTTYPELAYOUT: {
        if ("layout/item_cash_out_type_layout_0".equals(tag)) {
          return new ItemCashOutTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_out_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETICASHOUTLAYOUT: {
        if ("layout/item_deti_cash_out_layout_0".equals(tag)) {
          return new ItemDetiCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deti_cash_out_layout is invalid. Received: " + tag);
      }
      // The case for 44 comes before the case for 45 here, following the numbers rather than the
      // order the two constants are declared in. Switch order has no effect on which case matches.
      case  LAYOUT_ITEMDYPHOTOLAYOUT: {
        if ("layout/item_dy_photo_layout_0".equals(tag)) {
          return new ItemDyPhotoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dy_photo_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICNOTIFY: {
        if ("layout/item_dynamic_notify_0".equals(tag)) {
          return new ItemDynamicNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPHOTOLIST: {
        if ("layout/item_home_photo_list_0".equals(tag)) {
          return new ItemHomePhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESUBTLAYOUT: {
        if ("layout/item_home_sub_t_layout_0".equals(tag)) {
          return new ItemHomeSubTLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sub_t_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEYHMANTLAYOUT: {
        if ("layout/item_home_yhman_t_layout_0".equals(tag)) {
          return new ItemHomeYhmanTLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_yhman_t_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEYHWMANTLAYOUT: {
        if ("layout/item_home_yhwman_t_layout_0".equals(tag)) {
          return new ItemHomeYhwmanTLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_yhwman_t_layout is invalid. Received: " + tag);
      }
      // Id 50, the last case of this helper. Any new layout given id 51 or higher needs its case
      // in internalGetViewDataBinding1 instead.
      case  LAYOUT_ITEMHSUBTOPLAYOUT: {
        if ("layout/item_hsub_top_layout_0".equals(tag)) {
          return new ItemHsubTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hsub_top_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case. getDataBinder sends only ids 1 to 50 here, and each of
    // them has a case, so this line is reached only when another caller passes some other id.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 90. Each id in that range
   * has exactly one case here: match the tag and build the binding, or throw
   * IllegalArgumentException with the tag received. Any other id returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: item_msg_friend maps to 51, and (51 - 1) / 50 = 1 routes it here. A root with the
      // tag "layout/item_msg_friend_0" yields an ItemMsgFriendBindingImpl.
      case  LAYOUT_ITEMMSGFRIEND: {
        if ("layout/item_msg_friend_0".equals(tag)) {
          return new ItemMsgFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYATTENTION: {
        if ("layout/item_my_attention_0".equals(tag)) {
          return new ItemMyAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFANS: {
        if ("layout/item_my_fans_0".equals(tag)) {
          return new ItemMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKVOICELAYOUT: {
        if ("layout/item_quick_voice_layout_0".equals(tag)) {
          return new ItemQuickVoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_voice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKREWARD: {
        if ("layout/item_red_pack_reward_0".equals(tag)) {
          return new ItemRedPackRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_pack_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYCASHOUTLAYOUT: {
        if ("layout/item_sy_cash_out_layout_0".equals(tag)) {
          return new ItemSyCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sy_cash_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTTCARDLAYOUT: {
        if ("layout/item_ttcard_layout_0".equals(tag)) {
          return new ItemTtcardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ttcard_layout is invalid. Received: " + tag);
      }
      // item_ud_gift_view and item_ud_gift_view_layout below are separate layouts with separate
      // tags. equals compares whole strings, so neither tag passes the other's case.
      case  LAYOUT_ITEMUDGIFTVIEW: {
        if ("layout/item_ud_gift_view_0".equals(tag)) {
          return new ItemUdGiftViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ud_gift_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUDGIFTVIEWLAYOUT: {
        if ("layout/item_ud_gift_view_layout_0".equals(tag)) {
          return new ItemUdGiftViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ud_gift_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVESTMEBOTTOMVIEW: {
        if ("layout/item_vest_me_bottom_view_0".equals(tag)) {
          return new ItemVestMeBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vest_me_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOHOTLAYOUT: {
        if ("layout/item_video_hot_layout_0".equals(tag)) {
          return new ItemVideoHotLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_hot_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPDOWNLAYOUT: {
        if ("layout/item_vip_down_layout_0".equals(tag)) {
          return new ItemVipDownLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_down_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPAYTYPELAYOUT: {
        if ("layout/item_vip_pay_type_layout_0".equals(tag)) {
          return new ItemVipPayTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_pay_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPUPLAYOUT: {
        if ("layout/item_vip_up_layout_0".equals(tag)) {
          return new ItemVipUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_up_layout is invalid. Received: " + tag);
      }
      // Id 65. As in every case, the binding is built only after the tag check passes, so a view
      // whose tag belongs to another layout never reaches this constructor.
      case  LAYOUT_MYPLFRAGMENTNEWME: {
        if ("layout/mypl_fragment_new_me_0".equals(tag)) {
          return new MyplFragmentNewMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypl_fragment_new_me is invalid. Received: " + tag);
      }
      case  LAYOUT_OUTYHVIDEOPOPLAYOUT: {
        if ("layout/out_yh_video_pop_layout_0".equals(tag)) {
          return new OutYhVideoPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_yh_video_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCASHOUTLAYOUT: {
        if ("layout/pop_cash_out_layout_0".equals(tag)) {
          return new PopCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_cash_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPMSGMORE: {
        if ("layout/pop_msg_more_0".equals(tag)) {
          return new PopMsgMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_msg_more is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSAVEVOICEINTROLAYOUT: {
        if ("layout/pop_save_voice_intro_layout_0".equals(tag)) {
          return new PopSaveVoiceIntroLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_save_voice_intro_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REALNAMEAUTHPOPLAYOUT: {
        if ("layout/real_name_auth_pop_layout_0".equals(tag)) {
          return new RealNameAuthPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for real_name_auth_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGELIMITPOPLAYOUT: {
        if ("layout/recharge_limit_pop_layout_0".equals(tag)) {
          return new RechargeLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REDPACKDOTIPPOPLAYOUT: {
        if ("layout/red_pack_do_tip_pop_layout_0".equals(tag)) {
          return new RedPackDoTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_pack_do_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REDPACKFINISHTIPPOPLAYOUT: {
        if ("layout/red_pack_finish_tip_pop_layout_0".equals(tag)) {
          return new RedPackFinishTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_pack_finish_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT: {
        if ("layout/red_pack_get_success_tip_pop_layout_0".equals(tag)) {
          return new RedPackGetSuccessTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_pack_get_success_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHUSERPOPLAYOUT: {
        if ("layout/search_user_pop_layout_0".equals(tag)) {
          return new SearchUserPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_user_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITYLIMITPOPLAYOUT: {
        if ("layout/security_limit_pop_layout_0".equals(tag)) {
          return new SecurityLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTMEDIAPOPLAYOUT: {
        if ("layout/select_media_pop_layout_0".equals(tag)) {
          return new SelectMediaPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_media_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPAYTYPEPOPLAYOUT: {
        if ("layout/select_pay_type_pop_layout_0".equals(tag)) {
          return new SelectPayTypePopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_pay_type_pop_layout is invalid. Received: " + tag);
      }
      // Id 79. A null tag cannot reach any case here, since getDataBinder throws first. A tag of
      // the wrong type or value ends at the throw below.
      case  LAYOUT_SENDDYLAYOUT: {
        if ("layout/send_dy_layout_0".equals(tag)) {
          return new SendDyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_dy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDGIFSLIMITPOPLAYOUT: {
        if ("layout/send_gifs_limit_pop_layout_0".equals(tag)) {
          return new SendGifsLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_gifs_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSCOMMPOPLAYOUT: {
        if ("layout/sys_comm_pop_layout_0".equals(tag)) {
          return new SysCommPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sys_comm_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKCANDOTIPPOPLAYOUT: {
        if ("layout/task_can_do_tip_pop_layout_0".equals(tag)) {
          return new TaskCanDoTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_can_do_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKSUCCESSTIPPOPLAYOUT: {
        if ("layout/task_success_tip_pop_layout_0".equals(tag)) {
          return new TaskSuccessTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_success_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTDYNAMICLISTSON: {
        if ("layout/vest_fragment_dynamic_list_son_0".equals(tag)) {
          return new VestFragmentDynamicListSonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_dynamic_list_son is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTDYNAMICPARENT: {
        if ("layout/vest_fragment_dynamic_parent_0".equals(tag)) {
          return new VestFragmentDynamicParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_dynamic_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMDYNAMIC: {
        if ("layout/vest_item_dynamic_0".equals(tag)) {
          return new VestItemDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT: {
        if ("layout/video_invitation_pay_pop_layout_0".equals(tag)) {
          return new VideoInvitationPayPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_invitation_pay_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOINVITATIONPOPLAYOUT: {
        if ("layout/video_invitation_pop_layout_0".equals(tag)) {
          return new VideoInvitationPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_invitation_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPQYIPOPLAYOUT: {
        if ("layout/vip_qyi_pop_layout_0".equals(tag)) {
          return new VipQyiPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_qyi_pop_layout is invalid. Received: " + tag);
      }
      // Id 90, the last internal id and the last case. A layout added after it needs a constant, a
      // lookup entry, a case and a tag key kept in step.
      case  LAYOUT_YHVIDEORULEPOPLAYOUT: {
        if ("layout/yh_video_rule_pop_layout_0".equals(tag)) {
          return new YhVideoRulePopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yh_video_rule_pop_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 90. getDataBinder never sends such an id here.
    return null;
  }

  /**
   * Entry point for a view with one root. It turns layoutId into an internal id, requires a
   * non-null tag, and hands off to the helper for that id range. It returns null when layoutId is
   * not one of the 90 layouts in the table, which tells the caller this mapper cannot bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table yields 0, because that is SparseIntArray's default for a
    // missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Valid internal ids are 1 to 90, so a value above 0 means the layout was found.
    if(localizedLayoutId > 0) {
      // The tag is read only after the lookup succeeds, so an untagged view of an unknown layout
      // gets null instead of the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag counts as an error rather than a miss, because the
        // helpers need the tag to check it against the expected string.
        throw new RuntimeException("view must have a tag");
      }
      // the binders are split over helper methods of 50 layouts each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Examples: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id
      // 90 gives 89 / 50 = 1. Ids 1 to 90 therefore only ever produce index 0 or 1.
      switch(methodIndex) {
        case 0: {
          // Index 0 covers internal ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Index 1 covers internal ids 51 to 90.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts missing from the table, and for any index other than 0 or 1.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It checks the array, looks up the
   * layout, and reads the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the one-view method, a known layout with an untagged first view throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any id that passes the tag check falls through to null. None
      // of the 90 layouts here is built through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks: turns a root tag string into its R.layout id. It returns 0 for a
   * null tag and for any string that is not one of the 90 keys, so 0 means "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return also keeps a null tag from triggering the initialisation of
    // InnerLayoutIdLookup. HashMap.get(null) would have returned null here anyway, since no null
    // key is ever put.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 90-entry
    // map is therefore built on the first call with a non-null tag, not when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning tmpVal directly when it is null would unbox a null Integer and throw
    // NullPointerException, hence the explicit test.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name. Only id 0 is in the table; any other id returns null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, this table is filled the first time InnerBrLookup is touched, which
    // happens on the first call here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the single entry for id 0. As a nested class it is initialised by the JVM on first
   * access, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The map getLayoutId reads, and the reverse of the tag checks in the helpers. Each key is
   * exactly the string a helper compares, and each value is the matching R.layout id. The keys and
   * the helper literals must stay identical, or getLayoutId and getDataBinder will disagree about
   * which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 90 up to 128. With the default load factor of 0.75, the resize
     * threshold is 96, so the 90 puts fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // The fully qualified R here names the same class as the plain R.layout references in the
      // outer static block, since both resolve within com.altaza.chatpliao. The two tables
      // therefore share resource ids.
      sKeys.put("layout/activity_add_cash_acc_layout_0", com.altaza.chatpliao.R.layout.activity_add_cash_acc_layout);
      sKeys.put("layout/activity_bind_code_activity_0", com.altaza.chatpliao.R.layout.activity_bind_code_activity);
      sKeys.put("layout/activity_cash_out_deti_layout_0", com.altaza.chatpliao.R.layout.activity_cash_out_deti_layout);
      sKeys.put("layout/activity_cash_out_main_layout_0", com.altaza.chatpliao.R.layout.activity_cash_out_main_layout);
      sKeys.put("layout/activity_chat_0", com.altaza.chatpliao.R.layout.activity_chat);
      sKeys.put("layout/activity_dynamic_notify_0", com.altaza.chatpliao.R.layout.activity_dynamic_notify);
      sKeys.put("layout/activity_go_cash_out_layout_0", com.altaza.chatpliao.R.layout.activity_go_cash_out_layout);
      sKeys.put("layout/activity_main_0", com.altaza.chatpliao.R.layout.activity_main);
      sKeys.put("layout/activity_manager_cash_out_layout_0", com.altaza.chatpliao.R.layout.activity_manager_cash_out_layout);
      sKeys.put("layout/activity_my_attention_0", com.altaza.chatpliao.R.layout.activity_my_attention);
      sKeys.put("layout/activity_my_fans_0", com.altaza.chatpliao.R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_visitor_0", com.altaza.chatpliao.R.layout.activity_my_visitor);
      sKeys.put("layout/activity_notice_setting_activity_0", com.altaza.chatpliao.R.layout.activity_notice_setting_activity);
      sKeys.put("layout/activity_vip_buy_layout_0", com.altaza.chatpliao.R.layout.activity_vip_buy_layout);
      sKeys.put("layout/add_yh_video_pop_layout_0", com.altaza.chatpliao.R.layout.add_yh_video_pop_layout);
      sKeys.put("layout/authenticity_pop_layout_0", com.altaza.chatpliao.R.layout.authenticity_pop_layout);
      sKeys.put("layout/cash_out_tip_pop_layout_0", com.altaza.chatpliao.R.layout.cash_out_tip_pop_layout);
      sKeys.put("layout/close_security_limit_pop_layout_0", com.altaza.chatpliao.R.layout.close_security_limit_pop_layout);
      sKeys.put("layout/dialog_accost_note_0", com.altaza.chatpliao.R.layout.dialog_accost_note);
      sKeys.put("layout/dialog_notify_enable_0", com.altaza.chatpliao.R.layout.dialog_notify_enable);
      sKeys.put("layout/dialog_protocol_0", com.altaza.chatpliao.R.layout.dialog_protocol);
      sKeys.put("layout/edit_remark_pop_layout_0", com.altaza.chatpliao.R.layout.edit_remark_pop_layout);
      sKeys.put("layout/fragment_dl_star_layout_0", com.altaza.chatpliao.R.layout.fragment_dl_star_layout);
      sKeys.put("layout/fragment_dy_sub_layout_0", com.altaza.chatpliao.R.layout.fragment_dy_sub_layout);
      sKeys.put("layout/fragment_home_layout_0", com.altaza.chatpliao.R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_home_sub_layout_0", com.altaza.chatpliao.R.layout.fragment_home_sub_layout);
      sKeys.put("layout/fragment_home_yhman_video_layout_0", com.altaza.chatpliao.R.layout.fragment_home_yhman_video_layout);
      sKeys.put("layout/fragment_home_yhwman_video_layout_0", com.altaza.chatpliao.R.layout.fragment_home_yhwman_video_layout);
      sKeys.put("layout/fragment_msg_call_0", com.altaza.chatpliao.R.layout.fragment_msg_call);
      sKeys.put("layout/fragment_msg_friend_0", com.altaza.chatpliao.R.layout.fragment_msg_friend);
      sKeys.put("layout/fragment_msg_new_0", com.altaza.chatpliao.R.layout.fragment_msg_new);
      sKeys.put("layout/fragment_ttan_layout_0", com.altaza.chatpliao.R.layout.fragment_ttan_layout);
      sKeys.put("layout/fragment_user_dynamic_layout_0", com.altaza.chatpliao.R.layout.fragment_user_dynamic_layout);
      sKeys.put("layout/get_money_success_tip_pop_layout_0", com.altaza.chatpliao.R.layout.get_money_success_tip_pop_layout);
      sKeys.put("layout/include_chat_title_layout_0", com.altaza.chatpliao.R.layout.include_chat_title_layout);
      sKeys.put("layout/include_hfragment_head_layout_0", com.altaza.chatpliao.R.layout.include_hfragment_head_layout);
      sKeys.put("layout/include_woman_not_yh_layout_0", com.altaza.chatpliao.R.layout.include_woman_not_yh_layout);
      sKeys.put("layout/include_yh_video_head_layout_0", com.altaza.chatpliao.R.layout.include_yh_video_head_layout);
      sKeys.put("layout/item_call_histories_0", com.altaza.chatpliao.R.layout.item_call_histories);
      sKeys.put("layout/item_cash_out_agreement_layout_0", com.altaza.chatpliao.R.layout.item_cash_out_agreement_layout);
      sKeys.put("layout/item_cash_out_list_layout_0", com.altaza.chatpliao.R.layout.item_cash_out_list_layout);
      sKeys.put("layout/item_cash_out_type_layout_0", com.altaza.chatpliao.R.layout.item_cash_out_type_layout);
      sKeys.put("layout/item_deti_cash_out_layout_0", com.altaza.chatpliao.R.layout.item_deti_cash_out_layout);
      sKeys.put("layout/item_dy_photo_layout_0", com.altaza.chatpliao.R.layout.item_dy_photo_layout);
      // Insertion order has no effect on a HashMap, so this key and the one above resolve the same
      // way in any order, just as their pair does in the SparseIntArray.
      sKeys.put("layout/item_dynamic_notify_0", com.altaza.chatpliao.R.layout.item_dynamic_notify);
      sKeys.put("layout/item_home_photo_list_0", com.altaza.chatpliao.R.layout.item_home_photo_list);
      sKeys.put("layout/item_home_sub_t_layout_0", com.altaza.chatpliao.R.layout.item_home_sub_t_layout);
      sKeys.put("layout/item_home_yhman_t_layout_0", com.altaza.chatpliao.R.layout.item_home_yhman_t_layout);
      sKeys.put("layout/item_home_yhwman_t_layout_0", com.altaza.chatpliao.R.layout.item_home_yhwman_t_layout);
      sKeys.put("layout/item_hsub_top_layout_0", com.altaza.chatpliao.R.layout.item_hsub_top_layout);
      sKeys.put("layout/item_msg_friend_0", com.altaza.chatpliao.R.layout.item_msg_friend);
      sKeys.put("layout/item_my_attention_0", com.altaza.chatpliao.R.layout.item_my_attention);
      sKeys.put("layout/item_my_fans_0", com.altaza.chatpliao.R.layout.item_my_fans);
      sKeys.put("layout/item_quick_voice_layout_0", com.altaza.chatpliao.R.layout.item_quick_voice_layout);
      sKeys.put("layout/item_red_pack_reward_0", com.altaza.chatpliao.R.layout.item_red_pack_reward);
      sKeys.put("layout/item_sy_cash_out_layout_0", com.altaza.chatpliao.R.layout.item_sy_cash_out_layout);
      sKeys.put("layout/item_ttcard_layout_0", com.altaza.chatpliao.R.layout.item_ttcard_layout);
      // This key and the next differ only by the _layout suffix. HashMap compares whole strings,
      // so each resolves to its own resource id.
      sKeys.put("layout/item_ud_gift_view_0", com.altaza.chatpliao.R.layout.item_ud_gift_view);
      sKeys.put("layout/item_ud_gift_view_layout_0", com.altaza.chatpliao.R.layout.item_ud_gift_view_layout);
      sKeys.put("layout/item_vest_me_bottom_view_0", com.altaza.chatpliao.R.layout.item_vest_me_bottom_view);
      sKeys.put("layout/item_video_hot_layout_0", com.altaza.chatpliao.R.layout.item_video_hot_layout);
      sKeys.put("layout/item_vip_down_layout_0", com.altaza.chatpliao.R.layout.item_vip_down_layout);
      sKeys.put("layout/item_vip_pay_type_layout_0", com.altaza.chatpliao.R.layout.item_vip_pay_type_layout);
      sKeys.put("layout/item_vip_up_layout_0", com.altaza.chatpliao.R.layout.item_vip_up_layout);
      sKeys.put("layout/mypl_fragment_new_me_0", com.altaza.chatpliao.R.layout.mypl_fragment_new_me);
      sKeys.put("layout/out_yh_video_pop_layout_0", com.altaza.chatpliao.R.layout.out_yh_video_pop_layout);
      sKeys.put("layout/pop_cash_out_layout_0", com.altaza.chatpliao.R.layout.pop_cash_out_layout);
      sKeys.put("layout/pop_msg_more_0", com.altaza.chatpliao.R.layout.pop_msg_more);
      sKeys.put("layout/pop_save_voice_intro_layout_0", com.altaza.chatpliao.R.layout.pop_save_voice_intro_layout);
      sKeys.put("layout/real_name_auth_pop_layout_0", com.altaza.chatpliao.R.layout.real_name_auth_pop_layout);
      sKeys.put("layout/recharge_limit_pop_layout_0", com.altaza.chatpliao.R.layout.recharge_limit_pop_layout);
      sKeys.put("layout/red_pack_do_tip_pop_layout_0", com.altaza.chatpliao.R.layout.red_pack_do_tip_pop_layout);
      sKeys.put("layout/red_pack_finish_tip_pop_layout_0", com.altaza.chatpliao.R.layout.red_pack_finish_tip_pop_layout);
      sKeys.put("layout/red_pack_get_success_tip_pop_layout_0", com.altaza.chatpliao.R.layout.red_pack_get_success_tip_pop_layout);
      sKeys.put("layout/search_user_pop_layout_0", com.altaza.chatpliao.R.layout.search_user_pop_layout);
      sKeys.put("layout/security_limit_pop_layout_0", com.altaza.chatpliao.R.layout.security_limit_pop_layout);
      sKeys.put("layout/select_media_pop_layout_0", com.altaza.chatpliao.R.layout.select_media_pop_layout);
      sKeys.put("layout/select_pay_type_pop_layout_0", com.altaza.chatpliao.R.layout.select_pay_type_pop_layout);
      sKeys.put("layout/send_dy_layout_0", com.altaza.chatpliao.R.layout.send_dy_layout);
      sKeys.put("layout/send_gifs_limit_pop_layout_0", com.altaza.chatpliao.R.layout.send_gifs_limit_pop_layout);
      sKeys.put("layout/sys_comm_pop_layout_0", com.altaza.chatpliao.R.layout.sys_comm_pop_layout);
      sKeys.put("layout/task_can_do_tip_pop_layout_0", com.altaza.chatpliao.R.layout.task_can_do_tip_pop_layout);
      sKeys.put("layout/task_success_tip_pop_layout_0", com.altaza.chatpliao.R.layout.task_success_tip_pop_layout);
      sKeys.put("layout/vest_fragment_dynamic_list_son_0", com.altaza.chatpliao.R.layout.vest_fragment_dynamic_list_son);
      sKeys.put("layout/vest_fragment_dynamic_parent_0", com.altaza.chatpliao.R.layout.vest_fragment_dynamic_parent);
      sKeys.put("layout/vest_item_dynamic_0", com.altaza.chatpliao.R.layout.vest_item_dynamic);
      sKeys.put("layout/video_invitation_pay_pop_layout_0", com.altaza.chatpliao.R.layout.video_invitation_pay_pop_layout);
      sKeys.put("layout/video_invitation_pop_layout_0", com.altaza.chatpliao.R.layout.video_invitation_pop_layout);
      sKeys.put("layout/vip_qyi_pop_layout_0", com.altaza.chatpliao.R.layout.vip_qyi_pop_layout);
      // Last of the 90 keys. A repeated key would silently replace the earlier value, so every tag
      // string must be unique for each layout to keep its own id.
      sKeys.put("layout/yh_video_rule_pop_layout_0", com.altaza.chatpliao.R.layout.yh_video_rule_pop_layout);
    }
  }
}
