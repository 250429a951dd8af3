/*
 * Contract for a view that renders one message-content item passed to bind.
 */
package com.evleto.live.component.view;

import com.evleto.live.model.MessageContent;

public interface BindableView<T extends MessageContent> {
    void bind(T data);
}
