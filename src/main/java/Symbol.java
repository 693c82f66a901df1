/**
 *  One symbol on the right side of a rule: its name and whether it is a terminal.
 */
class Symbol {

    private String nameSymbol = new String();
    private boolean isTerminal;

    public Symbol() {
    }

    public void setNameSymbol(String name) {
        nameSymbol = name;
    }

    public String getNameSymbol() {
        return nameSymbol;
    }

    /**
     *  Marks this symbol as a terminal (true) or a nonterminal (false).
     */
    public void setIsTerminal(boolean terminal) {
        isTerminal = terminal;
    }

    public boolean getIsTerminal() {
        return isTerminal;
    }
}
