package com.altaza.chatpliao.vestday.adapter.me;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.me.VestMeFunctionBean;
import com.altaza.chatpliao.databinding.ItemVestMeBottomViewBinding;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * The function grid of the me tab (ME_FUNCTION_LIST): one icon and name per entry. The row root is
 * llbottomrview, so MeFragment's item click sees that id and opens what the entry's type names.
 */
public class MeFunctionAdapter extends BaseQuickAdapter<VestMeFunctionBean, BaseDataBindingHolder<ItemVestMeBottomViewBinding>> {

    public MeFunctionAdapter() {
        super(R.layout.item_vest_me_bottom_view);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemVestMeBottomViewBinding> holder, VestMeFunctionBean item) {
        ItemVestMeBottomViewBinding binding = holder.getDataBinding();
        if (binding == null) return;
        ImageLoadeUtils.loadImage(item.icon, binding.ivicon);
        binding.tvname.setText(item.name);
    }
}
