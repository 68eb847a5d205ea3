/*
 * What an empty-state page shows: icon, title, message, an optional button with its listener,
 * and a background. The status pages (BaseActivity, BaseFragment, BaseDialogFragment) and
 * AdapterEmptyView read it; a zero iconRes or type and an empty text keep the layout's default.
 */
package app.dialog;

public class DialogConfig {

    /**
     * Drawable or mipmap resource of the image.
     */
    public int iconRes;
    public String title;
    public String message;
    /**
     * An empty text hides the button.
     */
    public String buttonText;
    /**
     * Runs when the button is tapped.
     */
    public OnClickListener listener;
    /**
     * Background resource (a colour or drawable) of the page; 0 keeps the layout's background.
     */
    public int type;

    public interface OnClickListener {
        void onClick();
    }
}
