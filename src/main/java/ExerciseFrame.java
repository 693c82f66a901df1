import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The main window. From it the user enters a new grammar or edits the current one in a
 * GrammarDialog, and it shows the current grammar's title, start symbol, rules and whether it is
 * regular. Closing it ends the program.
 */
class ExerciseFrame extends JFrame implements ActionListener {
    JButton newGrammar, editGrammar;
    DefaultListModel listModel;
    JList ruleList;
    JLabel titleLabel, startLabel, regularLabel;
    Grammar current;

    public ExerciseFrame() {
        super("Grammar Exercise");
        setSize(500, 400);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        newGrammar = new JButton("New Grammar");
        editGrammar = new JButton("Edit Grammar");
        // There is nothing to edit until a grammar has been submitted.
        editGrammar.setEnabled(false);
        newGrammar.addActionListener(this);
        editGrammar.addActionListener(this);
        listModel = new DefaultListModel();
        ruleList = new JList(listModel);
        ruleList.setCellRenderer(new RuleCellRenderer());
        titleLabel = new JLabel("Title:");
        startLabel = new JLabel("Start symbol:");
        regularLabel = new JLabel("Regular:");
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(newGrammar);
        buttonPanel.add(editGrammar);
        JPanel labelPanel = new JPanel(new GridLayout(3, 1));
        labelPanel.add(titleLabel);
        labelPanel.add(startLabel);
        labelPanel.add(regularLabel);
        Container pane = getContentPane();
        pane.add(buttonPanel, BorderLayout.NORTH);
        pane.add(new JScrollPane(ruleList), BorderLayout.CENTER);
        pane.add(labelPanel, BorderLayout.SOUTH);
    }

    /**
     * Opens a GrammarDialog, empty for New Grammar or holding the current grammar for Edit
     * Grammar. A grammar it returns becomes the current one; null, when the dialog is closed
     * without the final submit, keeps what was there.
     */
    public void actionPerformed(ActionEvent e) {
        GrammarDialog dialog = new GrammarDialog(this);
        Grammar g;
        if (e.getSource() == newGrammar) {
            g = dialog.showDialog();
        } else {
            g = dialog.showDialog(current);
        }
        if (g != null) {
            current = g;
            showGrammar();
        }
    }

    /**
     * Shows the current grammar's title, start symbol, rules and whether it is regular.
     */
    private void showGrammar() {
        titleLabel.setText("Title: " + current.getTitle());
        startLabel.setText("Start symbol: " + current.getStart());
        regularLabel.setText("Regular: " + (current.isGrammarRegular() ? "yes" : "no"));
        listModel.clear();
        for (int i = 0; i < current.get_num_rules(); i++) {
            listModel.addElement(current.getRule(i));
        }
        editGrammar.setEnabled(true);
    }
}
