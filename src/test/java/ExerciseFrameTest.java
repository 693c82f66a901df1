import static org.junit.Assert.assertEquals;

import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;

import org.junit.Test;

/**
 * The main window: a grammar entered in its dialog comes back to it, and Edit Grammar reopens the
 * dialog with that grammar.
 */
public class ExerciseFrameTest {

    ExerciseFrame frame = new ExerciseFrame();

    /** Clicks the button on the event thread, and returns the dialog that the click shows. */
    GrammarDialog open(JButton button) throws Exception {
        return (GrammarDialog) Popups.open(() -> button.doClick(), GrammarDialog.class);
    }

    @Test
    public void enteredGrammarIsShownAndCanBeEdited() throws Exception {
        GrammarDialog dialog = open(frame.newGrammar);
        GrammarDialogTest.enter(dialog, "S", "a S");
        GrammarDialogTest.enter(dialog, "S", "b");
        dialog.description.setText("a's then b");
        Popups.answer(() -> dialog.submit.doClick());
        dialog.submit.doClick();
        Popups.settle();
        assertEquals("[S ==> a S, S ==> b]", Arrays.toString(frame.listModel.toArray()));
        assertEquals("Title: a's then b", frame.titleLabel.getText());
        assertEquals("Start symbol: S", frame.startLabel.getText());
        assertEquals("Regular: yes", frame.regularLabel.getText());

        GrammarDialog edit = open(frame.editGrammar);
        assertEquals("[S ==> a S, S ==> b]", Arrays.toString(edit.listModel.toArray()));
        assertEquals("a's then b", edit.description.getText());
        Popups.answer(() -> edit.dispatchEvent(new WindowEvent(edit, WindowEvent.WINDOW_CLOSING)));
        Popups.settle();
        assertEquals(2, frame.listModel.size());
        assertEquals("Title: a's then b", frame.titleLabel.getText());
    }
}
