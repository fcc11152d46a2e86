// Stand-in for the Pinview library (not served by any registry): one box per digit,
// focus moving on as digits are typed, and a listener told when every box is filled; the layout's
// app:password="true" starts it with the digits hidden.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    /**
     * The length is fixed at four here, whereas the library's Pinview takes pinLength from the
     * layout. Every layout attribute but password is ignored.
     */
    private static final int LENGTH = 4;
    private final EditText[] boxes = new EditText[LENGTH];
    private PinViewEventListener listener;
    private boolean password;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            LayoutParams params = new LayoutParams((int) (48 * density), LayoutParams.WRAP_CONTENT);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            addView(box, params);
            boxes[i] = box;
            final int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                public void afterTextChanged(Editable s) {
                    // Deleting a digit never moves focus back to the previous box, as the library
                    // does on delete.
                    if (s.length() == 0) return;
                    if (next < LENGTH) boxes[next].requestFocus();
                    if (getValue().length() == LENGTH && listener != null) listener.onDataEntered(Pinview.this, true);
                }
            });
        }
        boolean hidden = false;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("password".equals(attrs.getAttributeName(i))) hidden = attrs.getAttributeBooleanValue(i, false);
        }
        setPassword(hidden);
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) value.append(box.getText());
        return value.toString();
    }

    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
        int variation = password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_NUMBER_VARIATION_NORMAL;
        for (EditText box : boxes) box.setInputType(InputType.TYPE_CLASS_NUMBER | variation);
    }

    public void setTextColor(int color) {
        for (EditText box : boxes) box.setTextColor(color);
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return boxes[0].requestFocus();
    }
}
