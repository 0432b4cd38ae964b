/*
 * Gives typed access to the item_caller_keyboard layout: a LinearLayout root holding the TextViews
 * tvDigit and tvLetter. inflate builds the view tree and passes it to bind. bind finds each child
 * by id and either returns a binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class CallerKeyboardItemBinding implements androidx.viewbinding.ViewBinding {
    
    @NonNull
    public final android.widget.LinearLayout root;
    
    @NonNull
    public final android.widget.TextView tvDigit;
    
    @NonNull
    public final android.widget.TextView tvLetter;
    
    public CallerKeyboardItemBinding(
        @NonNull android.widget.LinearLayout root,
        @NonNull android.widget.TextView tvDigit,
        @NonNull android.widget.TextView tvLetter
    ) {
        this.root = root;
        this.tvDigit = tvDigit;
        this.tvLetter = tvLetter;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallerKeyboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can size the root from the parent's
        // layout parameters without adding it. Attaching is a separate step, so attachToParent
        // true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_caller_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CallerKeyboardItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.tv_digit;
            android.widget.TextView tvDigit = rootView.findViewById(id);
            if (tvDigit == null) {
                break missingId;
            }

            id = R.id.tv_letter;
            android.widget.TextView tvLetter = rootView.findViewById(id);
            if (tvLetter == null) {
                break missingId;
            }

            return new CallerKeyboardItemBinding((android.widget.LinearLayout) rootView, tvDigit, tvLetter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
