/*
 * Base ConstraintLayout for views that render one kind of message content through bind; subclasses
 * supply bind and inherit the two constructors used for XML inflation.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evleto.live.model.MessageContent;

public abstract class BindableConstraintLayout<T extends MessageContent> extends ConstraintLayout implements BindableView<T> {
    public BindableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableConstraintLayout(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }
}
