package com.dlsc.formsfx.model.structure;

import java.util.Objects;

import javafx.util.StringConverter;

/**
 * Gives the text of a value; each field says how its typed text becomes a value.
 */
public abstract class AbstractStringConverter<T> extends StringConverter<T> {

    @Override
    public String toString(T object) {
        // A null value shows as empty text instead of "null".
        return Objects.toString(object, "");
    }
}
