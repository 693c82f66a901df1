import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/** Renders list items that are rules,
 * and nonterminal and terminal symbols in each rule
 * are colored differently. */
class RuleCellRenderer implements ListCellRenderer {
    
    public Component getListCellRendererComponent(final JList list,
					   final Object value,
					   final int index,
					   final boolean isSelected,
					   boolean cellHasFocus) {
	// A new panel is built on every call and keeps value, index, isSelected and list for its own
	// painting.
	return new JPanel() {
      public void paintComponent(Graphics g) {
          super.paintComponent(g);
          // Every list item must be a Rule, or painting throws ClassCastException.
          Rule rule = (Rule) value;
          Font font = new Font("Helvetica", Font.PLAIN, 12);
          FontMetrics fm = g.getFontMetrics(font);
          g.setFont(font);
          int currentx = 5;  //for starting x value
          
          // With the baseline at the ascent, glyph tops start at y=0 and the text fits in one
          // fm.getHeight() row.
          int currenty = fm.getAscent();  //for starting y value 
          g. setColor(isSelected? 
          list.getSelectionBackground() : list.getBackground());
          // The whole cell is filled first so that selection shows as the background color.
          g.fillRect(0, 0, getWidth(), getHeight());
          g. setColor(isSelected?
         list.getSelectionForeground() : list.getForeground());
         
         // write out the rule number in brackets []
         int myIndex = index + 1;
         String text = new String("[" + myIndex + "]  ");
          g.drawString(text, currentx, currenty);
          // Each piece moves x on by its own measured width so the pieces join without gaps; index
          // 0 draws "[1]  ".
          currentx = currentx + fm.stringWidth(text); 
          
          // write the nonterminal left side of the rule
          text = rule.getLeftside();
          g. setColor(Color.black);
          g.drawString(text, currentx, currenty);
          currentx = currentx + fm.stringWidth(text);  
          
          //print the arrow
          text = new String(" --> ");
          g.drawString(text, currentx, currenty);
          currentx = currentx + fm.stringWidth(text);  
          
          // write the list of symbols on the right side
          for(int i = 0; i< rule.getNumRSymbols(); i++) {
              
              g. setColor(Color.black);
              text = new String(rule.getRightSym(i).getNameSymbol()+" ");
              // Terminals are drawn in blue and nonterminals in black, both in the plain font.
              if(rule.getRightSym(i).getIsTerminal() ) {
                  g. setFont(font);
                  g.setColor(Color.blue);
                  g.drawString(text, currentx, currenty);
                  currentx = currentx + fm.stringWidth(text);
              } else {
                  g. setFont(font);
                  g.setColor(Color.black);
                  g.drawString(text, currentx, currenty);
                  currentx = currentx + fm.stringWidth(text);
              }
              
          }
      }
	
		 public Dimension getPreferredSize() {
		      Font font = new Font("Helvetica", Font.PLAIN, 12);
		      FontMetrics fm = getFontMetrics(font);
		      String ruleString = value.toString();
            // Height is one text line in the same plain font used for drawing, and width is the
            // left margin, the "[n]  " prefix and the rule's toString rather than the pieces drawn.
            return new Dimension(5 + fm.stringWidth("[" + (index + 1) + "]  " + ruleString), 
                                 fm.getHeight());
        }
    };
    }
    
}
