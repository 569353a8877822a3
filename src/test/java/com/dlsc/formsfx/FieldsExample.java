/*
 * Builds one field of each kind and stacks their controls in a window. Whenever a field's value
 * changes, for example after valid text is typed, it prints that field's class name with the new
 * value.
 */
package com.dlsc.formsfx;

import java.util.List;

import com.dlsc.formsfx.model.structure.DataField;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Shows the four fields' controls in one window and prints each value when it changes.
 */
public class FieldsExample extends Application {

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) {
        VBox box = new VBox(10);
        for (DataField<?, ?, ?> field : List.of(DataField.ofBoolean(false), DataField.ofDouble(1.5),
                DataField.ofInteger(42), DataField.ofPassword(""))) {
            String name = field.getClass().getSimpleName();
            field.valueProperty().addListener((observable, oldValue, newValue) -> System.out.println(name + ": " + newValue));
            // This first getRenderer call also binds the control to its field.
            box.getChildren().add(field.getRenderer());
        }
        stage.setScene(new Scene(box, 300, 160));
        stage.setTitle("Fields");
        stage.show();
    }
}
