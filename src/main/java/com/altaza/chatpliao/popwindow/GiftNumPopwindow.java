/*
 * Dropdown list of gift quantities shown above an anchor view. Tapping a row posts a GiftNumEvent
 * carrying that row's GiftNumBean on the default EventBus and closes the popup. The popup owns the
 * items list and shares it with the click listener. show therefore refills that same list in
 * place, so adapter positions keep matching the beans the listener looks up.
 */
package com.altaza.chatpliao.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.gift.GiftNumBean;
import com.altaza.chatpliao.event.GiftNumEvent;
import com.altaza.chatpliao.ui.gift.adapter.GiftNumAdapter;
import com.altaza.chatpliao.view.popup.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftNumPopwindow extends BasePopWindow {
    private View contentView;
    private int popupHeight;
    @BindView(R.id.rv_num)
    RecyclerView rvNum;
    private GiftNumAdapter adapter;

    private List<GiftNumBean> items = new ArrayList<>();

    public GiftNumPopwindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_gift_num, null);
        setBackgroundDrawable(this.context.getDrawable(R.mipmap.icon_gift_num_bg));
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setupAdapter();
    }

    /**
     * The adapter is built only once. The position handed to onClick indexes items, so the
     * adapter's rows must stay in the same order as this list.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new GiftNumAdapter(context);
            rvNum.setLayoutManager(new LinearLayoutManager(context));
            rvNum.setAdapter(adapter);

            adapter.setOnItemClickListener(new GiftNumAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    GiftNumBean giftNumBean = items.get(position);
                    EventBus.getDefault().post(new GiftNumEvent(giftNumBean));
                    dismiss();
                }
            });
        }
        adapter.updateItems(items);
    }

    public void show(View view, List<GiftNumBean> list) {
        if (view == null) {
            return;
        }

        // With no list supplied, it falls back to two labeled entries with counts 1 and 10.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            GiftNumBean bean = new GiftNumBean();
            bean.setNum(1);
            bean.setText("一心一意");
            list.add(bean);

            bean = new GiftNumBean();
            bean.setNum(10);
            bean.setText("十全十美");
            list.add(bean);
        }

        // Clearing and refilling keeps the same list object the listener reads, rather than
        // pointing items at the caller's list.
        items.clear();
        items.addAll(list);
        if (adapter != null) {
            adapter.updateItems(items);
        }

        // Uses the sizes from the last measure pass. Example: content 200px and anchor 60px give
        // 270, which puts the popup's bottom 10px above the anchor's top.
        popupHeight = contentView.getMeasuredHeight() + view.getMeasuredHeight() + 10;
        int offsetX = 0;
        showAsDropDown(view, offsetX, 0 - popupHeight, 0);
    }
}
