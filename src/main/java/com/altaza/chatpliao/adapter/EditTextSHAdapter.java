/*
 * Lists greeting messages, each with an optional review-status label, and marks the delete icon as
 * a child-click target for the host. Status 0 hides the label. Status 1 shows the pending-review
 * text, not selected, and status 2 shows the rejected text, selected.
 */
package com.altaza.chatpliao.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.base.httpbean.SayHelloBean;

public class EditTextSHAdapter extends BaseQuickAdapter<SayHelloBean.MsgArrDTO, BaseViewHolder> {

    public EditTextSHAdapter() {
        super(R.layout.item_edit_text_layout);
        addChildClickViewIds(R.id.iv_delete_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SayHelloBean.MsgArrDTO item) {
        TextView textView = holder.getView(R.id.tv_item_title);
        TextView tvStatus = holder.getView(R.id.tv_status);
        // Any status other than 0, 1 or 2 leaves the label visible with whatever text and selected
        // state the reused holder had before.
        if(item.getStatus()==0){
            tvStatus.setVisibility(View.GONE);
        }else{
            tvStatus.setVisibility(View.VISIBLE);

            if(item.getStatus()==1){
                tvStatus.setText("审核中");
                // The selected flag is what state-based styling of the label can key on, telling
                // rejected apart from pending.
                tvStatus.setSelected(false);
            }else if(item.getStatus()==2){
                tvStatus.setText("审核不通过");
                tvStatus.setSelected(true);
            }
        }
        holder.setText(R.id.tv_item_title, item.getContent());
    }
}
