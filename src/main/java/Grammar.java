import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 *  Container Class that stores all information connected with a grammar.
 *  This class is accessed by other classes to retrieve grammar information.
 */
class Grammar {

    //Class Variables.
    private String start = new String();
    /**
     * Set and returned here, but not used by isGrammarRegular or writeToXML.
     */
    private String lambda = new String();
    private String title = new String();
    private int num_rules;
    private Rule[] ruleArray;

    /**
     * Leaves ruleArray null, so getRule and setRule fail until setNumRules is called; with zero
     * rules isGrammarRegular and writeToXML still run.
     */
    public Grammar() {
        num_rules = 0;
    }

    /**
     * Every slot gets an empty Rule so setRule(int, String, Symbol[]) can fill it in place.
     */
    public Grammar(int numRules) {
        num_rules = numRules;
        ruleArray = new Rule[num_rules];
        for(int i=0; i < num_rules;i++) {
            ruleArray[i] = new Rule();
        }
    }

    /**
     * A rule passes with one right symbol that is a terminal, or with two where the first is a
     * terminal and the second is some rule's left side, e.g. A ==> a B when a rule for B exists.
     * Terminal here means a one-character name or "lambda" that is not any rule's left side. A
     * grammar with no rules returns true.
     */
    public boolean isGrammarRegular()
    {
       int numRules = this.num_rules;
       boolean found = false;
       for(int i = 0; i < numRules; i++)
       {
         Rule tempRule = ruleArray[i];
         int numRSymbols = tempRule.getNumRSymbols();
         if (numRSymbols == 1)
         {
           String rSymbolName = tempRule.getRightSym(0).getNameSymbol();
           //Verify that rightsymbol is a terminal.
           if(rSymbolName.length() != 1 && !rSymbolName.equals("lambda"))
           {//This rightsymbol is not a terminal, so not in Regular Grammar.
             return false;
           }
           //Verify that rightsymbol does not appear anywhere in grammar's leftside.
           for(int k = 0; k < numRules; k++)
           {
             if(rSymbolName.equals(ruleArray[k].getLeftside()))
               return false;
           }
         }
         else if (numRSymbols == 2)
         {
           String rSymbolName = tempRule.getRightSym(0).getNameSymbol();
           //Verify that rightsymbol is a terminal
           if(rSymbolName.length() != 1 && !rSymbolName.equals("lambda"))
           {//This rightsymbol is not a terminal, so not in Regular Grammar.
             return false;
           }
           //Verify that rightsymbol does not appear anywhere in grammar's leftside.
           for(int k = 0; k < numRules; k++)
           {
             if(rSymbolName.equals(ruleArray[k].getLeftside()))
               return false;
           }
           //Check second rightsymbol occurs as a leftside in the table.
           found = false;
           // The second symbol must name a left side, so A ==> a c fails when no rule has c on its
           // left.
           rSymbolName = tempRule.getRightSym(1).getNameSymbol();
           for(int k = 0; k < numRules; k++)
           {
             if(rSymbolName.equals(ruleArray[k].getLeftside()))
               found = true;
           }
           if(found == false)  return false;
         }
         else
         {//Rules with more than two rightsides are not in Regular Grammars.
           // Rules with zero right symbols also land here and fail.
           return false;
         }
       }//end of running through each grammar rule.
       return true;
    }

    /**
     *  This method takes one int as a parameter and replaces the internal rule array with a new one of that size,
     *  filled with empty rules.
     *  The purpose of this method is to allow other classes to create new storage space for grammar rules.
     */

    public void setNumRules(int numRules) {
        // Any rules already stored are dropped.
        num_rules = numRules;
        ruleArray = new Rule[num_rules];
        for(int i=0; i < num_rules;i++) {
            ruleArray[i] = new Rule();
        }
    }

    /**
     *  This method takes a String as it's parameter, this string denotes a symbol that is a part of this grammar.
     *  This symbol, since it is part of this grammar, must be a nonterminal.
     *  This method will set this particular nonterminal to be the "start," or generating, symbol for this grammar.
     */
    public void setStart (String s) {
        start = s;
    }

    /**
     *  Allows other classes to set the current grammars representation of lambda
     *  @param l - Can be either just lambda as a string or a terminal symbol's string representation
     */
    public void setLambda (String l) {
        lambda = l;
    }

    /**
     *  Allows other classes to set the title this grammar.
     *  This title should be a human understandable description of this grammar's purpose.
     */
     public void setTitle (String t) {
        title = t;
     }

     /**
      *  @param rule This method must receive a rule number as it's first  parameter. Rule numbers start at 0 and must be less than the number of rules.
      *  @param leftside This method must receive a leftside that is represented by a string
      *  @param rightside This method must receive a Symbol Array(Symbol[]). This array must contain the entire right-hand side of this rule. This array should not include the "is read as" symbol (==>).
      */
      public void setRule (int rule, String leftside, Symbol[] rightside) {
             // rule must be from 0 to num_rules - 1. The Rule already in that slot is changed, not
             // replaced.
             ruleArray[rule].setLeftside (leftside);
             ruleArray[rule].setRightside(rightside);
      }

     //Can get an entire rule and put it into Grammar at the specified position.
     public void setRule(int ruleNum, Rule rule) {
            // Stores the caller's object itself, so later changes to that Rule show up in this
            // grammar.
            ruleArray[ruleNum] = rule;
     }

     /**
     *  This method takes no parameters, but when called, returns the grammars title, as specified by the setTitle(String) method.
     */
     public String getTitle() {
            return title;
     }

     /**
     *  This method takes no parameters, but when called, returns the grammars start symbol, as specified by the setStart(String) method.
     */
     public String getStart() {
            return start;
     }

    public String getLambda() {
       return lambda;
    }

     /**
     *  This method takes no parameters, but when called, returns the number of rules in this grammar.
     */
     public int get_num_rules (){
            return num_rules;
     }

     /**
     *  This method takes an integer as its parameter. This integer represents the rule number of the rule you wish to retrieve.
     *  This method returns the stored Rule object itself, not a string or array.
     */
     public Rule getRule(int ruleNum) {
            // Changes made to the returned Rule change this grammar.
            return (ruleArray[ruleNum]);
     }

     /**
     *  This method works exactly the same as getRule(int), but instead of returning an exact rule, it returns the string representation of that rule.
     */
     public String getRuleString(int ruleNum) {
            return (ruleArray[ruleNum]).toString();
     }


     /**
     *  This method takes only one parameter, a "filename" by which to save this grammar. If another file by this name already exists,
     *  this method will overwrite the old file.
     */
    public void writeToXML(String fileName) throws Exception {
        // FileWriter truncates an existing file of the same name. The lambda symbol is not
        // written.
        File output = new File(fileName);
        PrintWriter pout = new PrintWriter(new FileWriter(output));
        // The DTD declares PRODUCTION+, so the output matches it only when num_rules is at least
        // 1.
        pout.println("<?xml version=\"1.0\"?>\n" +
                "<!DOCTYPE GRAMMAR [\n" +
                "<!ELEMENT GRAMMAR (TITLE, START, PRODUCTION+)>\n" +
                "<!ELEMENT TITLE (#PCDATA)>\n" +
                "<!ELEMENT START (#PCDATA)>\n" +
                "<!ELEMENT PRODUCTION ( LEFTSIDE, RIGHTSIDE)>\n" +
                "<!ELEMENT LEFTSIDE (#PCDATA)>\n" +
                "<!ELEMENT RIGHTSIDE (SYMBOL)+ >\n" +
                "<!ELEMENT SYMBOL (#PCDATA)>\n" +
                "<!ATTLIST SYMBOL Term (terminal|nonterminal) #REQUIRED>\n" +
                "]>");
        pout.println("<GRAMMAR>");
        pout.println("<TITLE>" + escapeXml(title) + "</TITLE>");
        pout.println("<START>" + escapeXml(start) + "</START>");

        for(int i=0; i < num_rules; i++) {
               pout.println("<PRODUCTION>");
               pout.println("<LEFTSIDE>" + escapeXml(ruleArray[i].getLeftside()) + "</LEFTSIDE>");
               pout.println("<RIGHTSIDE>");
               int number = ruleArray[i].getNumRSymbols();
               for (int j=0; j < number; j++)
               {
                  // Term comes from each symbol's own terminal flag as it stands when saving.
                  if (ruleArray[i].getRightSym(j).getIsTerminal() )
                  {
                     pout.println("<SYMBOL Term=\"terminal\">" + escapeXml(ruleArray[i].getRightSym(j).getNameSymbol()) + "</SYMBOL>");
                  } else {
                     pout.println("<SYMBOL Term=\"nonterminal\">" + escapeXml(ruleArray[i].getRightSym(j).getNameSymbol()) + "</SYMBOL>");
                  }
               }
               pout.println("</RIGHTSIDE>");
               pout.println("</PRODUCTION>");
        }
        pout.println("</GRAMMAR>");
        pout.close();
    }

    //Escapes characters that would otherwise break the XML text content.
    private static String escapeXml(String s) {
        // A null value reaches the string concatenation and is written as the text "null".
        if (s == null) {
            return null;
        }
        // & is replaced first so the & inside &lt; and &gt; is not escaped a second time; "a<b"
        // becomes "a&lt;b".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
