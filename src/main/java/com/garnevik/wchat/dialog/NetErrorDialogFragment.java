/*
 * "Request failed" dialog that BaseActivity and BaseFragment show through showNetErrorDialog().
 * Written as Kotlin exposes a companion object, so callers create it with
 * NetErrorDialogFragment.Companion.newInstance().
 */
package com.garnevik.wchat.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.altaza.asda.common.R;

public class NetErrorDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public NetErrorDialogFragment newInstance() {
            return new NetErrorDialogFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_net_error, container, false);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
