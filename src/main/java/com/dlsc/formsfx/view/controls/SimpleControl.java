package com.dlsc.formsfx.view.controls;

import com.dlsc.formsfx.model.structure.DataField;

import javafx.scene.control.TextField;
import javafx.scene.layout.StackPane;

/**
 * Shows a field and writes what the user does into the field's typed text; by default through a
 * text field.
 */
public abstract class SimpleControl extends StackPane {

    public void setField(DataField<?, ?, ?> field) {
        TextField editor = createEditor();
        // The binding first copies the field's text into the editor, so the editor opens with it.
        editor.textProperty().bindBidirectional(field.userInputProperty());
        // Replaces any earlier editor rather than adding another.
        getChildren().setAll(editor);
    }

    protected TextField createEditor() {
        return new TextField();
    }
}
