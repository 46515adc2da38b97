/* Stand-in for the Telink SDK's EventListener: the callback of its event bus. */
package com.telink.util;

public interface EventListener<T> {
    void performed(Event<T> event);
}
