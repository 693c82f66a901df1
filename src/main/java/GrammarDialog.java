/*
 * Collects grammar rules in a modal dialog and turns them into a Grammar whose start symbol is the
 * first rule's left side. Each rule is typed as a left side plus a space-separated right side.
 * Rules are kept twice, as Rule objects in grammarVector and as entries in listModel shown by the
 * JList, and the two must stay index-aligned. Every button, the Save menu item and the Enter key
 * route to actionPerformed, which dispatches on the event source. Enter Rule and Insert Rule go
 * through processRule, which honours the editMode and insertMode flags and ruleIndex set by the
 * Edit and Insert buttons. After each change, findTerminals re-marks which right-side symbols are
 * terminals.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class GrammarDialog extends JDialog implements ActionListener {
     JFrame test2;
     JTextArea messages;
     JTextArea description;
     JLabel desc;
     DefaultListModel listModel;
     JList ruleList;
     JLabel instructionLabel;
     JLabel leftLabel, rightLabel;
     JTextField leftField, rightField;
     String leftString, rightString;
     JButton enterRule, editRule, insertRule, deleteRule, submit;
     JMenu menu;
     JMenuItem save;
     /**
      * Holds the entered Rule objects in list order. ruleIndex comes from the JList selection and
      * is used to index both this vector and listModel, so every add, insert, replace or remove
      * must be done on both at the same position.
      */
     Vector grammarVector = new Vector(20,20);
     /**
      * Set only by the second consecutive Submit click, so showDialog returns null if the window
      * is closed before that.
      */
     Grammar userGrammar;
     String startSymbol;
     /**
      * processRule holds tokens in an array of this size, or of the number of tokens on the right
      * side when there are more.
      */
     static final int SYMBOLS = 10; // least room for symbols per rule
     /**
      * editMode and insertMode tell processRule whether the next accepted rule replaces, is
      * inserted at, or is appended after ruleIndex. prevSubmit makes Submit a two-click
      * confirmation; Enter, Edit, Insert and Delete Rule reset it, Save does not.
      */
     boolean editMode, insertMode, prevSubmit;
     /**
      * The list index captured when Edit, Insert or Delete Rule is clicked; processRule uses it
      * later for edits and inserts.
      */
     int ruleIndex;
     public GrammarDialog(JFrame someFrame) {
         super(someFrame, "Enter Your Grammar Rules", true);
         setSize(650, 400);
         Container pane = getContentPane();
         // Closing is handled by myWindowAdapter, which hides the dialog directly when no rules
         // exist and asks for confirmation otherwise.
         setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
         addWindowListener(new myWindowAdapter(this));
         editMode = false;
         insertMode = false;
         prevSubmit = false;
         listModel = new DefaultListModel();
         ruleList = new JList(listModel);
         ruleList.setCellRenderer(new RuleCellRenderer());
         messages = new JTextArea();
         messages.setForeground(Color.red);
         messages.setFont(new Font("TimesRoman", Font.BOLD, 14));
         messages.setText("Please enter the next grammar rule.\n"
             + "When all the rules are entered,\nclick the 'Submit Rules' button.\n"
             + "Be sure to leave a space between symbols!");
         messages.setEditable(false);
         messages.setMargin(new Insets(5,5,5,5));
         instructionLabel = new JLabel("Enter each grammar rule in the following two text fields:");
         leftLabel = new JLabel("left side:");
         rightLabel = new JLabel("right side:");
         leftField = new JTextField("", 15);
         rightField = new JTextField("", 50);
         enterRule = new JButton("Enter Rule");
         editRule = new JButton("Edit Rule");
         insertRule = new JButton("Insert Rule");
         deleteRule = new JButton("Delete Rule");
         submit = new JButton("Submit Rules");
         // Tab order runs left field, right field, Enter, Insert, Edit, Delete, Submit, and then
         // back to the left field.
         leftField.setNextFocusableComponent(rightField);
         rightField.setNextFocusableComponent(enterRule);
         enterRule.setNextFocusableComponent(insertRule);
         insertRule.setNextFocusableComponent(editRule);
         editRule.setNextFocusableComponent(deleteRule);
         deleteRule.setNextFocusableComponent(submit);
         submit.setNextFocusableComponent(leftField);
         menu = new JMenu("File");
         save = new JMenuItem("Save Grammar");
         save.addActionListener(this);
         menu.add(save);
         JMenuBar menuBar = new JMenuBar();
         menuBar.add(menu);
         setJMenuBar(menuBar);
         enterRule.addActionListener(this);
         editRule.addActionListener(this);
         insertRule.addActionListener(this);
         deleteRule.addActionListener(this);
         submit.addActionListener(this);
         // Typed spaces are discarded in the left field, so the left side is typed as one symbol,
         // while the right field keeps spaces as symbol separators.
         leftField.addKeyListener(new KeyAdapter() {
             public void keyTyped(KeyEvent evt) {
                 if(evt.getKeyChar() == ' ') {
                     evt.consume();
                 }
             }
         });
         // Enter reuses actionPerformed with the focused component as source; key events go to
         // the focused component, so the listener is on each button and acts only when one of the
         // buttons has focus.
         KeyAdapter enterKey = new KeyAdapter() {
             public void keyPressed(KeyEvent evt) {
                 if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
                     actionPerformed(new ActionEvent(getFocusOwner(),0,""));
                 }
             }
         };
         enterRule.addKeyListener(enterKey);
         editRule.addKeyListener(enterKey);
         insertRule.addKeyListener(enterKey);
         deleteRule.addKeyListener(enterKey);
         submit.addKeyListener(enterKey);
         JPanel entryPanel = new JPanel();
         JPanel buttonPanel = new JPanel();
         JPanel textPanel = new JPanel();
         GridBagLayout paneLayout = new GridBagLayout();
         GridBagLayout entryLayout = new GridBagLayout();
         GridBagLayout buttonLayout = new GridBagLayout();
         // One constraints object is reused for every add; GridBagLayout copies its current values
         // at each add, so any field not reset keeps its earlier value for later components.
         GridBagConstraints constraints = new GridBagConstraints();
         pane.setLayout(paneLayout);
         entryPanel.setLayout(entryLayout);
         buttonPanel.setLayout(buttonLayout);
         textPanel.setLayout(buttonLayout);
         JScrollPane scrollRuleList = new JScrollPane(ruleList);
         scrollRuleList.setMinimumSize(new Dimension(600, 300));
         JScrollPane scrollMessages = new JScrollPane(messages);
         scrollMessages.setMinimumSize(new Dimension(175, 100));
         constraints.gridx = 0;
         constraints.gridy = 0;
         constraints.weighty=1.0;
         constraints.fill = GridBagConstraints.HORIZONTAL;
         desc = new JLabel("This is the Grammar's English Description:     ");
         textPanel.add(desc, constraints);
         constraints.gridx = 1;
         constraints.gridy = 0;
         constraints.weighty = 1.0;
         constraints.fill = GridBagConstraints.HORIZONTAL;
         description = new JTextArea("", 100, 2000);
         description.setEditable(true);
         description.setLineWrap(true);
         description.setWrapStyleWord(true);
         description.setMargin(new Insets(10, 5, 5, 5));
         JScrollPane descScroll = new JScrollPane(description);
         descScroll.setMinimumSize(new Dimension(350, 50));
         textPanel.add(descScroll, constraints);
         // These insets, and the fill and weights set below, carry over to every later add through
         // the shared constraints object.
         constraints.insets.left = 5;
         constraints.insets.right = 5;
         constraints.insets.top = 3;
         constraints.insets.bottom = 3;
         constraints.gridx = 0;
         constraints.gridy = 0;
         constraints.weighty=1.0;
         constraints.fill = GridBagConstraints.HORIZONTAL;
         pane.add(scrollRuleList,constraints);
         constraints.gridy = 1;
         constraints.weighty=0.0;
         pane.add(instructionLabel,constraints);
         constraints.gridx = 0;
         constraints.gridy = 0;
         entryPanel.add(leftLabel,constraints);
         constraints.gridx = 1;
         constraints.weightx = 0.25;
         entryPanel.add(leftField,constraints);
         constraints.gridx = 2;
         constraints.weightx = 0.0;
         entryPanel.add(rightLabel,constraints);
         constraints.gridx = 3;
         constraints.weightx = 0.75;
         entryPanel.add(rightField,constraints);
         constraints.gridx = 0;
         constraints.gridy = 2;
         pane.add(entryPanel,constraints);
         constraints.gridx = 0;
         constraints.gridy = 0;
         buttonPanel.add(enterRule,constraints);
         constraints.gridy = 1;
         buttonPanel.add(editRule,constraints);
         constraints.gridx = 1;
         constraints.gridy = 0;
         buttonPanel.add(insertRule,constraints);
         constraints.gridx = 1;
         constraints.gridy = 1;
         buttonPanel.add(deleteRule,constraints);
         constraints.gridx = 2;
         constraints.gridy = 0;
         // The message area spans three rows and grows in both directions. The values gridheight
         // 2, fill BOTH and zero weights, set for Submit next, remain in effect when buttonPanel
         // itself is added to the pane.
         constraints.gridheight = 3;
         constraints.fill = GridBagConstraints.BOTH;
         constraints.weightx=1.0;
         constraints.weighty=1.0;
         buttonPanel.add(scrollMessages,constraints);
         constraints.gridx = 3;
         constraints.gridheight = 2;
         constraints.weightx=0.0;
         constraints.weighty=0.0;
         buttonPanel.add(submit,constraints);
         constraints.gridx = 0;
         constraints.gridy = 3;
         pane.add(buttonPanel,constraints);
         constraints.gridx = 0;
         constraints.gridy = 5;
         pane.add(textPanel, constraints);
         requestFocus();
         leftField.requestFocus();
     }

     /**
      * The dialog is modal, so show() blocks until the dialog is hidden by a final Submit or by
      * closing. The method then returns userGrammar, which is null unless Submit completed.
      */
     public Grammar showDialog() {
         show();
         instructionLabel.show();
         return userGrammar;
     }

     /**
      * Preloads an existing grammar for editing. The list and the vector receive the same Rule
      * objects held by g, not copies. findTerminals is not run here, so the terminal flags stay as
      * they were in g until the first edit, insert or delete. Only the title is loaded; the start
      * symbol is again taken from the first rule on Submit.
      */
     public Grammar showDialog(Grammar g) {
         int numrules = g.get_num_rules();
         for (int i = 0; i < numrules; i ++) {
             listModel.addElement(g.getRule(i));
             grammarVector.add(g.getRule(i));
         }
         description.setText(g.getTitle());
         show();
         return userGrammar;
     }

     /**
      * The branches are separate ifs, but a source matches at most one of them. A source that is
      * the focused component (from the Enter key) is handled as if that button had been clicked.
      */
     public void actionPerformed(ActionEvent e) {
         Object source = e.getSource();
         if(source == enterRule) {
             prevSubmit = false;
             processRule();
             ruleList.clearSelection();
             leftField.requestFocus();
         }
         if(source == editRule) {
             prevSubmit = false;
             // getSelectedIndex returns -1 when no list entry is selected.
             if(ruleList.getSelectedIndex() == -1) {
                 JOptionPane.showMessageDialog(getContentPane(),"You must first select the rule to edit"
                                               + "\nin the above list by clicking on it."
                                               + "\nThen click the 'Edit Rule' button again.");
                 messages.setText("You must first select the rule to edit"
                                               + "\nin the above list by clicking on it."
                                               + "\nThen click the 'Edit Rule' button again.");
             }
             else {
                  messages.setText("Click the 'Enter Rule' button when"
                      + "\nyou are finished editing this rule.");
                 // editMode stays set until processRule accepts a rule or Insert or Delete Rule
                 // moves ruleIndex; a rejected edit leaves it on.
                 ruleIndex = ruleList.getSelectedIndex();
                 editMode = true;
                 insertMode = false;
                 // Loads the selected rule back into the fields. Right symbols are joined with
                 // single spaces, so a rule with symbols a and B shows as "a B". A lambda rule
                 // shows "lambda", which processRule stores as the same single symbol when it is
                 // re-entered.
                 Rule tempRule = (Rule) grammarVector.get(ruleIndex);
                 leftField.setText(tempRule.getLeftside());
                 String rs = tempRule.getRightSym(0).getNameSymbol();
                 for(int i = 1; i < tempRule.getNumRSymbols(); i++) {
                     rs += " " + tempRule.getRightSym(i).getNameSymbol();
                 }
                 rightField.setText(rs);
                 leftField.requestFocus();
             }
         }
         if(source == insertRule) {
             prevSubmit = false;
             if(ruleList.getSelectedIndex() == -1) {
                 JOptionPane.showMessageDialog(getContentPane(),"You must indicate where you would"
                                               + "\nlike this rule inserted. Select the"
                                               + "\nlocation in the list above."
                                               + "\nThen click 'Insert Rule' again");
                 messages.setText("You must indicate where you would"
                                               + "\nlike this rule inserted. Select the"
                                               + "\nlocation in the list above."
                                               + "\nThen click 'Insert Rule' again");
             }
             else {
                 // The new rule goes at the selected index and the selected rule moves down one.
                 // insertMode is cleared when processRule accepts the rule or Edit or Delete Rule
                 // moves ruleIndex, so after a rejection the next Enter Rule still inserts at
                 // ruleIndex.
                 ruleIndex = ruleList.getSelectedIndex();
                 // There is no separate typing step: processRule runs at once on whatever is
                 // currently in the two fields, so the rule must be typed before the position is
                 // selected and Insert is clicked.
                 insertMode = true;
                 editMode = false;
                 processRule();
                 leftField.requestFocus();
                 ruleList.clearSelection();
             }
         }
         if(source == deleteRule) {
             prevSubmit = false;
             if(ruleList.getSelectedIndex() == -1) {
                 JOptionPane.showMessageDialog(getContentPane(),"You must indicate which rule above to"
                                               + "\ndelete by clicking on it."
                                               + "\nThen click 'Delete Rule' again.");
                 messages.setText("You must indicate which rule above to"
                                               + "\ndelete by clicking on it."
                                               + "\nThen click 'Delete Rule' again.");
             }
             else {
                 ruleIndex = ruleList.getSelectedIndex();
                 editMode = false;
                 insertMode = false;
                 // The vector entry is removed before findTerminals, so a symbol that was the left
                 // side only of the deleted rule becomes a terminal elsewhere. The list entry is
                 // then removed at the same index to keep both aligned.
                 grammarVector.removeElementAt(ruleIndex);
                 findTerminals();
                 listModel.remove(ruleIndex);
                 messages.setText("Please enter the next grammar rule.\n"
                     + "Click 'Submit Rules' when all rules are entered.");
                 leftField.requestFocus();
             }
         }
         if(source == submit) {
             // Checks run in order: at least one rule (the start symbol comes from rule 0), a
             // non-empty description, then a confirmation click, then the build. A description of
             // only spaces passes the equals("") check.
             if (grammarVector.size() == 0)
             {
                JOptionPane.showMessageDialog(getContentPane(),"Grammar must have a Start Symbol!");
                messages.setText("Grammar must have a Start Symbol!");
             }
             else if (description.getText().equals(""))
             {
                      JOptionPane.showMessageDialog(getContentPane(),"Grammar must have an English Description!");
                      messages.setText("Grammar must have an English Description!");
              }
             else if(prevSubmit == false) {
                 // Because the start symbol is rule 0's left side, inserting a rule at index 0
                 // changes the start symbol.
                 startSymbol = ((Rule) grammarVector.get(0)).getLeftside();
                 JOptionPane.showMessageDialog(getContentPane(),
                             "Please double check the rules above.\nIf okay, click 'Submit Rules' again." +
                             "\nThe start symbol for this grammar \nis '" + startSymbol + "'");
                 messages.setText("Please double check the rules above.\nIf okay, click 'Submit Rules' again." +
                                  "\nThe start symbol for this grammar \nis '" + startSymbol + "'");

                 prevSubmit = true;
             }
             else {
                 //construct final userGrammar
                 userGrammar = buildGrammar();
                 System.out.println ("Number of rules is "+ userGrammar.get_num_rules());
                 // Hiding the modal dialog lets the blocked show() in showDialog return the
                 // grammar just built.
                 setVisible(false);
             }
         }
         // Save builds a separate Grammar each time and leaves userGrammar and prevSubmit
         // untouched. It does not require a description, so the saved title may be empty.
         if(source == save) {
             if (grammarVector.size() == 0)
             {
                JOptionPane.showMessageDialog(getContentPane(),"Grammar must have a Start Symbol!");
                messages.setText("Grammar must have a Start Symbol!");
             }
             else {
                 // Cancelling the file dialog writes nothing; the dialog stays open either way.
                 JFileChooser chooser = new JFileChooser();
                 if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                     try {
                         // writeToXML overwrites any existing file at that path; any exception
                         // from building or writing is shown to the user instead of closing the
                         // dialog.
                         buildGrammar().writeToXML(chooser.getSelectedFile().getPath());
                     } catch (Exception ex) {
                         JOptionPane.showMessageDialog(getContentPane(), "The grammar could not be saved:\n" + ex);
                     }
                 }
             }
         }
     }//end actionPerformed

     /**
      * Builds a grammar from the rules in the list: the start symbol is the first rule's left
      * side and the title is the description. The grammar receives the dialog's Rule objects, not
      * copies; lambda is left unset.
      */
     private Grammar buildGrammar() {
         int numRules = grammarVector.size();
         // Precondition: at least one rule, because rule 0 supplies the start symbol; both callers
         // check that the vector is non-empty first. The empty rules created by the constructor
         // are replaced one by one below.
         Grammar grammar = new Grammar(numRules);
         grammar.setStart(((Rule) grammarVector.get(0)).getLeftside());
         grammar.setTitle(description.getText());
         for (int i=0; i< numRules; i++){
           grammar.setRule(i,(Rule)grammarVector.get(i));
         }
         return grammar;
     }

     /**
      * Recomputes terminal flags across all rules, because changing one rule's left side can flip
      * symbols in any other rule. Each right symbol is first marked terminal and then marked
      * nonterminal if its name equals some rule's left side. For example, with S → a B and B → b,
      * a and b become terminals and B becomes a nonterminal.
      */
     private void findTerminals() {
         int numRules = grammarVector.size();
         for (int i=0; i<numRules; i++) {
             Rule tempRule = (Rule) grammarVector.get(i);
             int numRSymbols = tempRule.getNumRSymbols();
         for (int j=0; j<numRSymbols; j++) {
             String rSymbolName = tempRule.getRightSym(j).getNameSymbol();
             tempRule.setRightSymbol(j, rSymbolName, true);
             for (int k=0; k<numRules; k++) {
                 if (rSymbolName.equals(((Rule)grammarVector.get(k)).getLeftside())) {
                     tempRule.setRightSymbol(j, rSymbolName, false);
                     break;
                 }
             }
         }
         grammarVector.setElementAt(tempRule, i);
         }
     }
    /**
     * Accepts the list when every rule has one right symbol that is no rule's left side, or two
     * symbols where only the second is some rule's left side. S → a S plus S → b gives true; S → S
     * a gives false because S is a left side. An empty list gives true. Unlike
     * Grammar.isGrammarRegular, symbol length and lambda are not checked here.
     */
    public boolean isGrammarRegular() {
        int numRules = grammarVector.size();
        boolean found = false;
        for (int i=0; i<numRules; i++) {
            Rule tempRule = (Rule) grammarVector.get(i);
            int numRSymbols = tempRule.getNumRSymbols();
            if(numRSymbols == 1) {
                String rSymbolName = tempRule.getRightSym(0).getNameSymbol();
                for (int k=0; k<numRules; k++) {
                    if (rSymbolName.equals(((Rule)grammarVector.get(k)).getLeftside())) {
                        return false;
                    }
                }
            } else if(numRSymbols == 2) {
                String rSymbolName = tempRule.getRightSym(0).getNameSymbol();
                for (int k=0; k<numRules; k++) {
                    if (rSymbolName.equals(((Rule)grammarVector.get(k)).getLeftside())) {
                        return false;
                    }
                }
                // Reset for each two-symbol rule so that an earlier rule's match does not carry
                // over.
                found = false;
                rSymbolName = tempRule.getRightSym(1).getNameSymbol();
                for (int k=0; k<numRules; k++) {
                    if (rSymbolName.equals(((Rule)grammarVector.get(k)).getLeftside())) {
                        found = true;
                    }
                }
                if(found == false) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
     /**
      * Reads both fields, builds a Rule, and rejects it if the left side is empty or the rule
      * duplicates an existing one. Otherwise it places the rule according to editMode, insertMode
      * and ruleIndex.
      */
     private void processRule() {
         Rule userRule = new Rule();
         int symbolNum = 0;
         leftString = leftField.getText();
         rightString = rightField.getText();
         StringTokenizer t = new StringTokenizer(rightString);
         // The array is sized to fit every token even when there are more than SYMBOLS; for
         // example, 12 tokens give length 12.
         Symbol[] tempSymbols = new Symbol[Math.max(SYMBOLS, t.countTokens())];
         if(!leftString.equals("")) {
             while (t.hasMoreTokens()) {
                 tempSymbols[symbolNum] = new Symbol();
                 tempSymbols[symbolNum].setNameSymbol(t.nextToken());
                 symbolNum += 1;
             }

             // An empty or whitespace-only right side becomes the single symbol "lambda", so left
             // "S" with an empty right side is stored as S → lambda.
             if (symbolNum == 0) {
               tempSymbols[0] = new Symbol();
               tempSymbols[symbolNum].setNameSymbol("lambda");
               symbolNum = 1;

             }

             Symbol[] rightSymbols = new Symbol[symbolNum];
             for(int i=0; i < symbolNum; i++) {
                 rightSymbols[i] = tempSymbols[i];
             }
             userRule.setLeftside(leftString);
             userRule.setRightside(rightSymbols);
             boolean match = false;
             // Duplicates are found by comparing string forms. In edit mode the rule being edited
             // is skipped, so re-entering it unchanged is accepted. Insert mode has no such
             // exception.
             for(int i = 0; i < grammarVector.size(); i++) {
                 if(userRule.toString().equals(((Rule) grammarVector.get(i)).toString())) {
                     if(!editMode || i != ruleIndex) {
                         match = true;
                         break;
                     }
                 }
             }
             if(match) {
                 messages.setText("This rule cannot be added since it"
                     + "\nis a DUPLICATE of another rule in the list.");
                 // Returning here leaves the fields, editMode, insertMode and ruleIndex as they
                 // were, so the user can correct the text and click Enter Rule again to retry the
                 // same edit or insert.
                 return;
             }
             else {
                 // In each case the vector is changed first so findTerminals sees the new set of
                 // left sides; listModel is then changed at the same index, and the mode flag is
                 // cleared only after success.
                 if(editMode) {
                     grammarVector.setElementAt(userRule, ruleIndex);
                     findTerminals();
                     listModel.setElementAt(userRule, ruleIndex);
                     editMode = false;
                 }
                 else if (insertMode) {
                     grammarVector.insertElementAt(userRule, ruleIndex);
                     findTerminals();
                     listModel.add(ruleIndex, userRule);
                     insertMode = false;
                 }
                 else {
                     grammarVector.add(userRule);
                     findTerminals();
                     listModel.addElement(userRule);
                     // Appended rules scroll into view at the bottom of the list.
                     ruleList.ensureIndexIsVisible(listModel.size()-1);
                 }
                 // The fields are cleared only when a rule is accepted; rejected input stays in
                 // place for correction.
                 leftField.setText("");
                 rightField.setText("");
                 messages.setText("Please enter the next grammar rule.\n"
                     + "When all rules are entered,\nclick the 'Submit Rules' button.");
             }
         }
         else {
             JOptionPane.showMessageDialog(getContentPane(),"The rule's leftside cannot be empty!");
             messages.setText("The rule's leftside cannot be empty!");
         }
     }

     /**
      * Gets its dialog through the constructor instead of as an inner class. Hiding the dialog
      * here ends the modal show(), so showDialog returns userGrammar unchanged.
      */
     static class myWindowAdapter extends WindowAdapter       {
         private final GrammarDialog dialog;

         public myWindowAdapter(GrammarDialog dialog) {
             this.dialog = dialog;
         }


         public void windowClosing(WindowEvent e) {
             // With no rules there is nothing to lose, so the dialog is hidden without asking.
             if(dialog.grammarVector.size() == 0) {
                 dialog.setVisible(false);
             }
             else {
                 String message = "If you close this window prior to submitting your"
                     + "\nfinalized grammar, your work will not be saved."
                     + "\nAre you sure you wish to close this window?";
                 int n = JOptionPane.showConfirmDialog
                     (dialog.getContentPane(), message, "",
                         JOptionPane.YES_NO_OPTION,
                         JOptionPane.WARNING_MESSAGE);
                 // Only an explicit Yes hides the dialog; No or dismissing the prompt keeps it
                 // open with all rules intact.
                 if(n == JOptionPane.YES_OPTION) {
                     dialog.setVisible(false);
                 }
             }
         }
     }
}
