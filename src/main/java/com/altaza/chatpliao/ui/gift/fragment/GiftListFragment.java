package com.altaza.chatpliao.ui.gift.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseFragment;
import com.altaza.chatpliao.bean.gift.HSvgaBean;
import com.altaza.chatpliao.event.GiftRefreshEvent;
import com.altaza.chatpliao.ui.gift.GiftStore;
import com.altaza.chatpliao.ui.gift.adapter.GiftItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the gift dialog (GiftMainAdapter): type 0 shows GiftStore's gifts and then its VIP
 * gifts, type 1 the bag. It shows the store at once and again on every GiftRefreshEvent.
 */
public class GiftListFragment extends BaseFragment {

    private static final String KEY_TYPE = "type";

    private int type;
    private RecyclerView rvGift;
    private View tvEmpty;
    private GiftItemAdapter adapter;
    /**
     * The gifts this page shows now.
     */
    private List<HSvgaBean> shown = new ArrayList<>();

    public static GiftListFragment newInstance(int type) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_gift_list, null);
    }

    @Override
    public void init() {
        type = getArguments() == null ? 0 : getArguments().getInt(KEY_TYPE);
        rvGift = getView().findViewById(R.id.rv_gift);
        tvEmpty = getView().findViewById(R.id.tv_empty);
        rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new GiftItemAdapter(getContext());
        rvGift.setAdapter(adapter);
        showStore();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The choice may have moved to the other page meanwhile.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRefreshEvent(GiftRefreshEvent event) {
        showStore();
    }

    private void showStore() {
        if (adapter == null) {
            return;
        }
        List<HSvgaBean> list = new ArrayList<>();
        if (type == 0) {
            if (GiftStore.giftList != null) {
                list.addAll(GiftStore.giftList);
            }
            if (GiftStore.vipList != null) {
                list.addAll(GiftStore.vipList);
            }
        } else if (GiftStore.bagList != null) {
            list.addAll(GiftStore.bagList);
        }
        // New lists hold new beans: a choice made on this page moves to the same gift in the new
        // list, or is dropped when the gift is gone (a bag gift all sent).
        HSvgaBean choice = GiftStore.getChoiceBean();
        if (choice != null && shown.contains(choice) && !list.contains(choice)) {
            HSvgaBean same = null;
            for (HSvgaBean bean : list) {
                if (String.valueOf(bean.getId()).equals(String.valueOf(choice.getId()))) {
                    same = bean;
                    break;
                }
            }
            GiftStore.setChoiceBean(same);
        }
        shown = list;
        adapter.updateItems(list);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        adapter = null;
        super.onDestroyView();
    }
}
