/*
 * Starts the program by handing the Window class to JavaFX to launch.
 */
package com.quanebex.morse_code_part;

import javafx.application.Application;

public class Main {
    public static void main(String[] args) {
        Application.launch(Window.class,args);
    }
}
