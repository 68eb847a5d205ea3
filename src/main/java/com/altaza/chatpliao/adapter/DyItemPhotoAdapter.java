/*
 * Shows one thumbnail per image URL string inside a post's photo grid. It marks the image view as
 * a child-click target, so a listener set on this adapter receives taps with the tapped position.
 */
package com.altaza.chatpliao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.ItemDyPhotoLayoutBinding;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

public class DyItemPhotoAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemDyPhotoLayoutBinding>> {

    public DyItemPhotoAdapter() {
        super(R.layout.item_dy_photo_layout);
        // Registering the id is what makes setOnItemChildClickListener fire for taps on the image.
        addChildClickViewIds(R.id.img);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemDyPhotoLayoutBinding> holder, String item) {
        ItemDyPhotoLayoutBinding binding = holder.getDataBinding();
        ImageLoadeUtils.loadImage(getContext(), item, binding.img);
    }
}
