/*
 * Builds and shows a demo login screen. main sets the system look and feel, makes an 800x600 frame
 * with a BorderLayout and passes it to buildUI. buildUI nests a centred vertical layout, a 300x200
 * well, a title label, a text field and a row of two buttons. Each piece comes from a Wrapper for
 * its class, is set up in the lambda given to accept, and the result is added to its parent. Once
 * the frame is visible, a task queued on the event thread repaints it and sets its size again.
 */
package ru.tortenia.test;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import ru.tortenia.swing.Button;
import ru.tortenia.swing.EditText;
import ru.tortenia.swing.LinearLayout;
import ru.tortenia.swing.TextView;
import ru.tortenia.swing.Well;
import ru.tortenia.swing.utils.Wrapper;

public class Main {

    public static void main(String[] args) {
        try {
            // This runs before any component is created so that they all use the system look and
            // feel; if it fails, the stack trace is printed and the default look and feel stays in
            // use.
            UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException
                | InstantiationException
                | IllegalAccessException
                | UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
        JFrame frame = new JFrame("test");
        frame.setSize(800, 600);
        frame.setBackground(new Color(0xd2d2d2));
        frame.setLayout(new BorderLayout());
        // Closing the window ends the whole program, not just this frame.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        buildUI(frame);
    }

    private static void buildUI(JFrame frame) {
        // main linear layout
        frame.add(new Wrapper<>(LinearLayout.class).accept(linear -> {
            linear.setOrientation(LinearLayout.Orientation.VERTICAL);
            linear.setGravity(LinearLayout.GravityX.CENTER, LinearLayout.GravityY.CENTER);

            // well
            linear.add(new Wrapper<>(Well.class).accept(well -> {
                well.setSize(300, 200);
                // The one layout added below gets no constraint, so BorderLayout places it in the
                // centre, where it fills the well.
                well.setLayout(new BorderLayout());

                // well linear
                well.add(new Wrapper<>(LinearLayout.class).accept(wellLayout -> {
                    wellLayout.setOrientation(LinearLayout.Orientation.VERTICAL);
                    wellLayout.setGravity(LinearLayout.GravityX.CENTER, LinearLayout.GravityY.CENTER);

                    wellLayout.addAll(
                            // label
                            new Wrapper<>(TextView.class).accept(label -> {
                                label.setText("Авторизация");
                                label.setFontSize(20);
                            }),
                            // text field
                            new Wrapper<>(EditText.class).accept(textField -> {
                                textField.setSize(202, 35);
                                textField.setText("user@mail.example");
                            }),
                            // buttons layout
                            new Wrapper<>(LinearLayout.class).accept(buttonLayout -> {
                                // The two buttons sit side by side, centred across the row and
                                // pushed to its bottom.
                                buttonLayout.setGravity(LinearLayout.GravityX.CENTER, LinearLayout.GravityY.BOTTOM);
                                buttonLayout.setOrientation(LinearLayout.Orientation.HORIZONTAL);
                                buttonLayout.addAll(
                                        // login button
                                        new Button("Login", new Button.ThemeTealButton()),
                                        // registration button
                                        new Button("Registration")
                                );
                            })
                    );
                }));
            }));
        }));

        // The frame is shown only after the whole component tree has been added to it.
        frame.setVisible(true);

        // redraw ui
        //noinspection Convert2Lambda
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                frame.repaint();
                frame.setSize(frame.getSize());
            }
        });
    }

}
