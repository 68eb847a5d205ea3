/*
 * Shows quick-reply strings from a QuickTextBean as a full-width bottom sheet. getInstance stores
 * the bean in a field, and show(manager) adds the fragment only when none is registered under TAG.
 * onCreateView builds the list, and onStart stretches the window along the bottom edge.
 */
package com.altaza.chatpliao.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.message.QuickTextBean;

import java.util.ArrayList;

/**
 * 快捷回复 (ChatInput iv_topic): a bottom sheet of ready-made lines. A tapped line goes to the host
 * activity when it implements OnTopicClickListener (ChatActivity sends it), then the sheet closes.
 */
public class QuickTopicDialog extends DialogFragment {

    /**
     * Also the fragment tag that show(manager) looks up, so one tag both names and de-duplicates
     * the sheet.
     */
    private static final String TAG = "QuickTopicDialog";

    /**
     * Set only by getInstance and may be null; onCreateView then shows an empty list.
     */
    private QuickTextBean mQuickText;

    public interface OnTopicClickListener {
        void onTopicClick(String text);
    }

    public static QuickTopicDialog getInstance(QuickTextBean quickText) {
        QuickTopicDialog dialog = new QuickTopicDialog();
        dialog.mQuickText = quickText;
        return dialog;
    }

    public void show(FragmentManager manager) {
        // A second call while a sheet with this tag is registered does nothing, so a double tap on
        // the entry opens one sheet.
        if (manager.findFragmentByTag(TAG) == null) {
            show(manager, TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quick_topic, container, false);
        view.findViewById(R.id.tv_quick_topic_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.rv_quick_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_quick_topic) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_quick_topic, item);
            }
        };
        // A null bean or a null list becomes an empty list, so the adapter is never given null.
        adapter.setList(mQuickText == null || mQuickText.getList() == null ? new ArrayList<>() : mQuickText.getList());
        adapter.setOnItemClickListener((a, v, position) -> {
            // The host is checked at tap time; if it does not implement OnTopicClickListener, the
            // tap only closes the sheet.
            if (getActivity() instanceof OnTopicClickListener) {
                ((OnTopicClickListener) getActivity()).onTopicClick(adapter.getItem(position));
            }
            // Closes in both cases, after the text has been handed over.
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog. The window is sized
        // after super.onStart, once the dialog exists; MATCH_PARENT with BOTTOM turns it into a
        // full-width sheet.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
