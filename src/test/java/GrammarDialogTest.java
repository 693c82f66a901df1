/*
 * Drives a GrammarDialog the way a user does, by setting its fields, selecting in its rule list
 * and clicking its buttons, then reads back the list model, the messages area and the stored
 * grammar. Clicks that open option panes go through Popups.answer, which answers each pane and
 * returns its messages, so a test can match or count the warnings. Calls that show a modal window,
 * such as showDialog or the save chooser, go through Popups.open so the test thread can keep
 * driving the window while its modal loop runs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The rule dialog's jobs, driven through its fields and buttons as a user drives them.
 */
public class GrammarDialogTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from an empty dialog
     * that has no owner window.
     */
    GrammarDialog dialog = new GrammarDialog(null);

    /** Types a rule into the dialog's two fields and clicks Enter Rule. */
    static void enter(GrammarDialog dialog, String left, String right) {
        // Static so that ExerciseFrameTest can enter rules into a dialog it opened itself.
        dialog.leftField.setText(left);
        dialog.rightField.setText(right);
        dialog.enterRule.doClick();
    }

    void enter(String left, String right) {
        enter(dialog, left, right);
    }

    /** Returns the rules in the list as text. */
    String rules() {
        return Arrays.toString(dialog.listModel.toArray());
    }

    Rule rule(int i) {
        return (Rule) dialog.listModel.get(i);
    }

    @Test
    public void enterRuleAddsRulesAndRefusesDuplicatesAndEmptyLeftSides() throws Exception {
        enter("S", "a S");
        enter("S", "b");
        // An empty right side is stored as one terminal symbol and shown as "lambda".
        enter("S", "");
        assertEquals("[S ==> a S, S ==> b, S ==> lambda]", rules());
        // Here "S" counts as a nonterminal because it is the left side of a rule, while "a" counts
        // as a terminal.
        assertTrue(rule(0).getRightSym(0).getIsTerminal());
        assertFalse(rule(0).getRightSym(1).getIsTerminal());
        assertTrue(rule(2).getRightSym(0).getIsTerminal());
        assertEquals("", dialog.leftField.getText());

        // A duplicate is reported in the messages area rather than in an option pane, and the list
        // keeps its three rules.
        enter("S", "b");
        assertTrue(dialog.messages.getText().contains("DUPLICATE"));
        assertEquals(Arrays.asList("The rule's leftside cannot be empty!"),
                     Popups.answer(() -> enter("", "c")));
        assertEquals(3, dialog.listModel.size());
        // Eleven names separated by spaces give eleven right symbols.
        enter("S", "a b c d e f g h i j k");
        assertEquals(11, rule(3).getNumRSymbols());
    }

    @Test
    public void editRuleReplacesTheSelectedRule() throws Exception {
        enter("S", "a S");
        enter("S", "b");
        // Edit Rule with nothing selected opens one pane and loads nothing.
        assertEquals(1, Popups.answer(() -> dialog.editRule.doClick()).size());
        dialog.ruleList.setSelectedIndex(1);
        // Editing loads the selected rule into the fields, and entering it unchanged replaces it
        // instead of being flagged as a duplicate of itself.
        dialog.editRule.doClick();
        assertEquals("b", dialog.rightField.getText());
        dialog.enterRule.doClick();
        assertFalse(dialog.messages.getText().contains("DUPLICATE"));
        dialog.ruleList.setSelectedIndex(1);
        dialog.editRule.doClick();
        enter("S", "c");
        assertEquals("[S ==> a S, S ==> c]", rules());
        // Deleting another rule ends the edit; the next rule is added, not written over.
        dialog.ruleList.setSelectedIndex(0);
        dialog.editRule.doClick();
        dialog.ruleList.setSelectedIndex(1);
        dialog.deleteRule.doClick();
        enter("S", "d");
        assertEquals("[S ==> a S, S ==> d]", rules());
        // An edit after a rejected insert ends the insert; the next rule goes at the end.
        dialog.leftField.setText("S");
        dialog.rightField.setText("d");
        dialog.ruleList.setSelectedIndex(0);
        // "S ==> d" duplicates rule 1, so this insert is rejected and the list stays at two rules.
        dialog.insertRule.doClick();
        dialog.ruleList.setSelectedIndex(0);
        dialog.editRule.doClick();
        dialog.enterRule.doClick();
        enter("S", "e");
        assertEquals("[S ==> a S, S ==> d, S ==> e]", rules());
    }

    @Test
    public void insertRulePutsTheRuleBeforeTheSelectedOne() throws Exception {
        enter("S", "a S");
        dialog.leftField.setText("S");
        dialog.rightField.setText("b");
        // Insert Rule with nothing selected opens one pane and adds nothing.
        assertEquals(1, Popups.answer(() -> dialog.insertRule.doClick()).size());
        assertEquals(1, dialog.listModel.size());
        dialog.ruleList.setSelectedIndex(0);
        dialog.insertRule.doClick();
        assertEquals("[S ==> b, S ==> a S]", rules());
        // Inserting during an edit inserts rather than writing over the selected rule.
        dialog.ruleList.setSelectedIndex(0);
        dialog.editRule.doClick();
        dialog.rightField.setText("c");
        dialog.ruleList.setSelectedIndex(1);
        // With index 1 selected the new rule goes before "S ==> a S", at index 1.
        dialog.insertRule.doClick();
        assertEquals("[S ==> b, S ==> c, S ==> a S]", rules());
    }

    @Test
    public void deleteRuleRemovesTheSelectedRuleAndReclassifiesSymbols() throws Exception {
        enter("S", "a A");
        enter("A", "b");
        assertFalse(rule(0).getRightSym(1).getIsTerminal());
        // Delete Rule with nothing selected opens one pane and removes nothing.
        assertEquals(1, Popups.answer(() -> dialog.deleteRule.doClick()).size());
        dialog.ruleList.setSelectedIndex(1);
        dialog.deleteRule.doClick();
        assertEquals("[S ==> a A]", rules());
        // Once A's only rule is gone, A is no longer a left side, so its use in "S ==> a A"
        // becomes a terminal.
        assertTrue(rule(0).getRightSym(1).getIsTerminal());
    }

    @Test
    public void submitTwiceReturnsTheGrammar() throws Exception {
        // The start-symbol check comes before the description check, so an empty dialog gets only
        // the first message.
        assertEquals(Arrays.asList("Grammar must have a Start Symbol!"),
                     Popups.answer(() -> dialog.submit.doClick()));
        enter("S", "a S");
        enter("S", "b");
        assertEquals(Arrays.asList("Grammar must have an English Description!"),
                     Popups.answer(() -> dialog.submit.doClick()));
        dialog.description.setText("a's then b");
        // With rules and a description present, the first click opens one pane and stores nothing;
        // only the second click fills userGrammar.
        assertEquals(1, Popups.answer(() -> dialog.submit.doClick()).size());
        assertNull(dialog.userGrammar);
        dialog.submit.doClick();
        Grammar g = dialog.userGrammar;
        assertEquals("S", g.getStart());
        assertEquals("a's then b", g.getTitle());
        assertEquals(2, g.get_num_rules());
        assertEquals("S ==> b", g.getRuleString(1));
    }

    @Test
    public void showDialogLoadsTheGrammarAndClosingReturnsNull() throws Exception {
        Grammar g = new Grammar(1);
        g.setRule(0, "S", new Symbol[] {new Symbol()});
        g.getRule(0).setRightSymbol(0, "a", true);
        g.setTitle("one a");
        // A one-element array lets the lambda store the result, and it starts as g, so the later
        // assertNull proves that showDialog returned null.
        Grammar[] result = {g};
        Popups.open(() -> result[0] = dialog.showDialog(g), GrammarDialog.class);
        assertEquals("[S ==> a]", rules());
        assertEquals("one a", dialog.description.getText());
        // Closing the window instead of submitting ends the modal loop, and settle lets the lambda
        // store showDialog's result before it is checked.
        Popups.answer(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        Popups.settle();
        assertNull(result[0]);
    }

    @Test
    public void enterOnTheFocusedEnterRuleButtonEntersTheRule() throws Exception {
        Popups.open(() -> dialog.showDialog(), GrammarDialog.class);
        dialog.leftField.setText("B");
        dialog.rightField.setText("e");
        // Robot key events reach whichever component owns the focus, so the test waits for focus
        // first and then waits for the list to fill, since the key press is handled later on the
        // event thread.
        dialog.enterRule.requestFocus();
        Popups.waitFor(() -> dialog.enterRule.isFocusOwner());
        Robot robot = new Robot();
        robot.mouseMove(dialog.getX() + 5, dialog.getY() + 5);
        robot.keyPress(KeyEvent.VK_ENTER);
        robot.keyRelease(KeyEvent.VK_ENTER);
        Popups.waitFor(() -> dialog.listModel.size() > 0);
        // Hiding the modal dialog ends its loop so that showDialog returns, and settle waits for
        // that before the assertion.
        dialog.setVisible(false);
        Popups.settle();
        assertEquals("[B ==> e]", rules());
    }

    @Test
    public void saveGrammarWritesTheRulesAsXML() throws Exception {
        assertEquals(Arrays.asList("Grammar must have a Start Symbol!"),
                     Popups.answer(() -> dialog.save.doClick()));
        enter("S", "a S");
        enter("S", "b");
        dialog.description.setText("a's then b");
        File file = File.createTempFile("grammar", ".xml");
        file.deleteOnExit();
        // The chooser runs modally on the event thread, so it is driven there through
        // invokeAndWait, and settle waits for the file write that follows approval.
        JFileChooser chooser = (JFileChooser) Popups.open(() -> dialog.save.doClick(), JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        Popups.settle();
        String xml = new String(Files.readAllBytes(file.toPath()));
        // Each element ends with a newline, and every symbol records whether it is terminal in its
        // Term attribute.
        assertTrue(xml.contains("<TITLE>a's then b</TITLE>\n<START>S</START>\n"));
        assertTrue(xml.contains("<SYMBOL Term=\"terminal\">a</SYMBOL>\n<SYMBOL Term=\"nonterminal\">S</SYMBOL>\n"));
        assertTrue(xml.contains("<SYMBOL Term=\"terminal\">b</SYMBOL>\n</RIGHTSIDE>\n</PRODUCTION>\n</GRAMMAR>"));
    }

    @Test
    public void isGrammarRegularNeedsOnlyShapeAndLeftSides() {
        // The dialog's check accepts the two-character terminal "bb", which
        // Grammar.isGrammarRegular rejects, and adding "A ==> S", a right side that is a lone
        // nonterminal, makes it false.
        enter("S", "a S");
        enter("S", "bb");
        assertTrue(dialog.isGrammarRegular());
        enter("A", "S");
        assertFalse(dialog.isGrammarRegular());
    }
}
