// Stand-in for Kongzue DialogV3's com.kongzue.dialog.interfaces.OnBackClickListener (not served by any
// registry): return true to consume Back, so the dialog stays open.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    boolean onBackClick();
}
