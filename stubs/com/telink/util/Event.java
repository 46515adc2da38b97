/* Stand-in for the Telink SDK's Event: a type key and the object that sent it. */
package com.telink.util;

public class Event<T> {

    protected Object sender;
    protected T type;

    public Event(Object sender, T type) {
        this.sender = sender;
        this.type = type;
    }

    public Object getSender() {
        return sender;
    }

    public T getType() {
        return type;
    }
}
