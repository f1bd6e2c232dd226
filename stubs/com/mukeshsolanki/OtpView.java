// Stand-in for mukeshsolanki OtpView: a PIN field of four masked digits, filled by the app's own keypad. It is a
// TextView rather than an EditText because the callers assign a String to its text.
package com.mukeshsolanki;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OtpView extends AppCompatTextView {
    private static final int ITEM_COUNT = 4;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
    }
}
