package com.dlsc.formsfx.model.structure;

import com.dlsc.formsfx.view.controls.SimpleControl;

import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * A field whose typed text becomes a value of type V, held in the property P. Every change of the
 * typed text is validated; only text that passes becomes the value. F is the field's own type, so
 * that setters can return it.
 */
public abstract class DataField<P extends Property<? super V>, V, F extends DataField<P, V, F>> {

    protected final P value;
    /**
     * The last persisted value, which reset() brings back.
     */
    protected final P persistentValue;
    /**
     * Starts empty so a required field counts as unfilled until text arrives.
     */
    protected final StringProperty userInput = new SimpleStringProperty("");
    protected AbstractStringConverter<V> stringConverter;
    protected SimpleControl renderer;
    private boolean required;
    private boolean valid = true;

    protected DataField(P valueProperty, P persistentValueProperty) {
        value = valueProperty;
        persistentValue = persistentValueProperty;
        // Each text change validates at once, so the value and the valid flag always follow the
        // latest text.
        userInput.addListener((observable, oldValue, newValue) -> validate());
    }

    public static BooleanField ofBoolean(boolean initial) {
        return new BooleanField(new SimpleBooleanProperty(initial), new SimpleBooleanProperty(initial));
    }

    public static DoubleField ofDouble(double initial) {
        return new DoubleField(new SimpleDoubleProperty(initial), new SimpleDoubleProperty(initial));
    }

    public static IntegerField ofInteger(int initial) {
        return new IntegerField(new SimpleIntegerProperty(initial), new SimpleIntegerProperty(initial));
    }

    public static PasswordField ofPassword(String initial) {
        return new PasswordField(new SimpleStringProperty(initial), new SimpleStringProperty(initial));
    }

    /**
     * The required check comes first, then the conversion; a converter that throws fails the text.
     */
    private void validate() {
        String text = userInput.get();
        try {
            if (validateRequired(text)) {
                // The value changes only when the required check passes and the converter returns
                // without throwing.
                value.setValue(stringConverter.fromString(text));
                valid = true;
                return;
            }
        } catch (RuntimeException e) {
            // The text stays unconverted and the value as it was.
        }
        // Reached on an empty required text or a failed conversion; the value keeps its previous
        // content.
        valid = false;
    }

    /**
     * A required field needs some text.
     */
    protected boolean validateRequired(String newValue) {
        // Only empty text fails; text of just spaces still passes.
        return !required || !newValue.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public F required(boolean required) {
        this.required = required;
        // Rechecks the current text so the valid flag fits the new rule at once, not just after
        // the next edit.
        validate();
        return (F) this;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isValid() {
        return valid;
    }

    public P valueProperty() {
        return value;
    }

    public StringProperty userInputProperty() {
        return userInput;
    }

    @SuppressWarnings("unchecked")
    public void persist() {
        // Unchecked because P may hold a supertype of V.
        persistentValue.setValue((V) value.getValue());
    }

    @SuppressWarnings("unchecked")
    public void reset() {
        // The value comes back first, then its text. Writing the text runs validate again unless
        // it is unchanged.
        value.setValue((V) persistentValue.getValue());
        userInput.set(stringConverter.toString((V) value.getValue()));
    }

    /**
     * The field's control; the field hands itself to it on first use.
     */
    public SimpleControl getRenderer() {
        // An empty control has never been given a field. Later calls return it as it is, bindings
        // included.
        if (renderer.getChildren().isEmpty()) {
            renderer.setField(this);
        }
        return renderer;
    }
}
