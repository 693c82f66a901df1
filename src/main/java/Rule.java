/**
 *  One grammar rule: a left side and the array of symbols on its right side.
 *  A new Rule has an empty left side and no right symbols.
 */
class Rule {

    private String leftside = new String();
    private Symbol[] rightside = new Symbol[0];

    public Rule() {
    }

    public void setLeftside(String l) {
        leftside = l;
    }

    public String getLeftside() {
        return leftside;
    }

    /**
     *  Stores the caller's array itself, not a copy.
     */
    public void setRightside(Symbol[] r) {
        rightside = r;
    }

    public int getNumRSymbols() {
        return rightside.length;
    }

    public Symbol getRightSym(int j) {
        return rightside[j];
    }

    /**
     *  Sets the name and the terminal flag of right symbol j, which must already exist.
     */
    public void setRightSymbol(int j, String name, boolean isTerminal) {
        rightside[j].setNameSymbol(name);
        rightside[j].setIsTerminal(isTerminal);
    }

    /**
     *  Returns the rule as text, e.g. "S ==> a S": the left side, " ==> ", and the right
     *  symbols' names joined by single spaces.
     */
    public String toString() {
        String text = leftside + " ==> ";
        for (int j = 0; j < rightside.length; j++) {
            text += (j == 0 ? "" : " ") + rightside[j].getNameSymbol();
        }
        return text;
    }
}
