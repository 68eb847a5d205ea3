/*
 * Dropdown list of text choices shown below an anchor view. Picking a row stores the text, passes
 * it to an optional ChoiceListener and closes the popup. The adapter is created once in the
 * constructor, and show only refreshes its rows before displaying.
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
import com.altaza.chatpliao.adapter.YuanAutoMsgAdapter;
import com.altaza.chatpliao.view.popup.BasePopWindow;

import java.util.List;

public class YuanAutoMsgPopWindow extends BasePopWindow {
    YuanAutoMsgAdapter adapter;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private ChoiceListener listener;
    private String selectedText;
    public YuanAutoMsgPopWindow(Context context) {
        super(context);

        View contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_auto_msg, null);
        setBackgroundDrawable(this.context.getDrawable(R.drawable.shape_yuan_auto_msg_bg));
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (adapter == null) {
            adapter = new YuanAutoMsgAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rvContent.setLayoutManager(layoutManager);
            rvContent.setAdapter(adapter);
            // The listener field is read at click time, so a listener set after construction or
            // between shows still gets the choice. With none set, the popup still closes.
            adapter.setOnItemClickListener((text)-> {
                selectedText = text;
                if (listener != null) {
                    listener.onChoice(text);
                }
                dismiss();
            });
        }
    }

    public ChoiceListener getOnItemClickListener() {
        return listener;
    }

    public void setOnItemClickListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen row's text; it runs before the popup is dismissed.
     */
    public interface ChoiceListener {
        void onChoice(String text);
    }

    public void show(List<String> list, View view) {
        // A null or empty list returns without showing anything and leaves the earlier rows in the
        // adapter.
        if (null == list || list.size() == 0) {
            return;
        }

        if (view == null) {
            return;
        }

        if (adapter != null) {
            adapter.updateItems(list);
        }
        // Puts the popup's top 20px below the anchor's bottom edge, with no horizontal shift.
        showAsDropDown(view, 0, 20);
    }
}
