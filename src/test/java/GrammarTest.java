/*
 * Builds grammars straight from compact "left right..." strings, without a dialog, and checks
 * Grammar's regularity test and its XML output. symbols names the right side and marks the
 * terminals, and grammar sizes the rule table, fills each index, and sets the start symbol to the
 * first rule's left side.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Grammar's regularity check and its XML output.
 */
public class GrammarTest {

    /** Returns right-side symbols with the given names, terminal where the name is lower case. */
    static Symbol[] symbols(String names) {
        String[] parts = names.split(" ");
        Symbol[] symbols = new Symbol[parts.length];
        for (int i = 0; i < parts.length; i++) {
            symbols[i] = new Symbol();
            symbols[i].setNameSymbol(parts[i]);
            // A name is terminal only if upper-casing changes it: "a" is terminal, "S" is not, and
            // "<&>", which has no letters, is not either, as the XML test expects.
            symbols[i].setIsTerminal(!parts[i].toUpperCase().equals(parts[i]));
        }
        return symbols;
    }

    /** Returns a grammar of the rules "left right" given, with the first rule's left side as start. */
    static Grammar grammar(String... rules) {
        Grammar g = new Grammar();
        g.setNumRules(rules.length);
        for (int i = 0; i < rules.length; i++) {
            // A limit of 2 splits only at the first space, so "S a S" gives the left side "S" and
            // the right side "a S". A rule string with no space has no sides[1].
            String[] sides = rules[i].split(" ", 2);
            g.setRule(i, sides[0], symbols(sides[1]));
        }
        g.setStart(g.getRule(0).getLeftside());
        return g;
    }

    @Test
    public void isGrammarRegularNeedsOneCharacterTerminalsAndKnownNonterminals() {
        assertTrue(grammar("S a S", "S b").isGrammarRegular());
        // Each false case differs from the regular pair in one right side: the two-character
        // terminal "bb" here, and "a c" below.
        assertFalse(grammar("S a S", "S bb").isGrammarRegular());
        assertFalse(grammar("S a S", "S a c").isGrammarRegular());
    }

    @Test
    public void writeToXMLWritesTitleStartAndProductionsEscaped() throws Exception {
        Grammar g = grammar("S a S", "S <&>");
        g.setTitle("a's & b's");
        File file = File.createTempFile("grammar", ".xml");
        file.deleteOnExit();
        g.writeToXML(file.getPath());
        String xml = new String(Files.readAllBytes(file.toPath()));
        // The ampersand is escaped in both the title and the symbol, and "<" and ">" become
        // entities, while the apostrophe is written unchanged.
        assertTrue(xml.contains("<TITLE>a's &amp; b's</TITLE>\n<START>S</START>\n"
            + "<PRODUCTION>\n<LEFTSIDE>S</LEFTSIDE>\n<RIGHTSIDE>\n"
            + "<SYMBOL Term=\"terminal\">a</SYMBOL>\n<SYMBOL Term=\"nonterminal\">S</SYMBOL>\n"
            + "</RIGHTSIDE>\n</PRODUCTION>\n<PRODUCTION>\n<LEFTSIDE>S</LEFTSIDE>\n<RIGHTSIDE>\n"
            + "<SYMBOL Term=\"nonterminal\">&lt;&amp;&gt;</SYMBOL>\n</RIGHTSIDE>\n</PRODUCTION>\n</GRAMMAR>"));
    }
}
