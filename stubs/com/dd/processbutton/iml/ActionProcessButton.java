// Stand-in for the dd android-process-button library's ActionProcessButton:
// only what this app uses (a view-binding field type).
package com.dd.processbutton.iml;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class ActionProcessButton extends AppCompatButton {
    public ActionProcessButton(Context context) {
        super(context);
    }

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionProcessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
