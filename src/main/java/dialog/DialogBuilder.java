/*
 * Wraps a title-less Dialog built from dialog_builder and sends both buttons through click. click
 * calls the assigned ButtonClickListener, or closes the dialog when none is set. Listeners are
 * read from the public fields on each tap, so they can be assigned after construction, before or
 * after show. A listener that wants the dialog closed must call dismiss itself.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.haf.boxyboomodmcpe.R;

/**
 * The custom dialog of the new detail screens: a title, a message, a positive button and an
 * optional negative one. A button without a listener just closes the dialog.
 */
public class DialogBuilder {

    public interface ButtonClickListener {
        void onClick(DialogBuilder dialog);
    }

    public ButtonClickListener positiveListener;
    public ButtonClickListener negativeListener;

    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    /**
     * The layout must contain all four ids: a missing view gives null, and the setOnClickListener
     * calls below then throw.
     */
    public DialogBuilder(Context context) {
        dialog = new Dialog(context);
        // Must come before setContentView, because Android refuses a window feature requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_builder);
        titleView = dialog.findViewById(R.id.dialog_title);
        messageView = dialog.findViewById(R.id.dialog_message);
        positiveButton = dialog.findViewById(R.id.dialog_positive);
        negativeButton = dialog.findViewById(R.id.dialog_negative);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(positiveListener);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(negativeListener);
            }
        });
    }

    /**
     * A non-null listener receives this builder and decides whether to close; null means plain
     * dismissal.
     */
    private void click(ButtonClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text) {
        positiveButton.setText(text);
    }

    /**
     * Shows the negative button with this text.
     */
    public void setNegativeButton(String text) {
        // Without this call the button keeps whatever visibility the layout gives it.
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
