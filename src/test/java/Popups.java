import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs a path that may open modal windows on a thread of its own, and answers the
 * option panes it opens.
 */
class Popups {

    /**
     * Returns a showing dialog of the given type, or what a showing dialog holds at the top of its
     * content pane when that is of the type and, for an option pane, not answered yet; else null.
     */
    static Object showing(Class type) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isShowing() && type.isInstance(windows[i])) {
                return windows[i];
            }
            if (windows[i].isShowing() && windows[i] instanceof JDialog
                    && ((JDialog) windows[i]).getContentPane().getComponentCount() > 0) {
                Component c = ((JDialog) windows[i]).getContentPane().getComponent(0);
                if (type.isInstance(c) && !(c instanceof JOptionPane
                        && ((JOptionPane) c).getValue() != JOptionPane.UNINITIALIZED_VALUE)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Waits up to five seconds for the condition to hold.
     */
    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    /**
     * Starts the path on a thread of its own and returns that thread.
     */
    static Thread start(Runnable path) {
        Thread thread = new Thread(path);
        thread.start();
        return thread;
    }

    /**
     * Runs the path on the event thread, as a click does, and returns the modal dialog of the type
     * that it opens once that dialog's modal loop runs, so that closing it cannot come first.
     */
    static Object open(Runnable path, Class type) throws Exception {
        SwingUtilities.invokeLater(path);
        waitFor(() -> showing(type) != null);
        settle();
        return showing(type);
    }

    /**
     * Waits until the event thread has run what is queued so far, such as the rest of a path
     * that a closed modal dialog returns to.
     */
    static void settle() throws Exception {
        SwingUtilities.invokeAndWait(() -> {});
    }

    /**
     * Runs the path to its end on the event thread, as a click does, answering each option pane it
     * opens with its first option (OK or Yes), and returns the messages of those panes in order.
     * An answer runs on the event thread too, so it comes only once the pane's modal loop runs.
     */
    static List answer(Runnable path) throws Exception {
        List messages = new ArrayList();
        Thread thread = start(() -> {
            try {
                SwingUtilities.invokeAndWait(path);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        while (thread.isAlive()) {
            final JOptionPane pane = (JOptionPane) showing(JOptionPane.class);
            if (pane != null) {
                messages.add(pane.getMessage());
                SwingUtilities.invokeAndWait(() -> pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION)));
            }
            thread.join(20);
        }
        return messages;
    }
}
