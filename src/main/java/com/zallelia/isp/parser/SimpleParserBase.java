/*
 * Scans XML-like input leniently, recording problems as coded errors and warnings instead of
 * stopping. parse(String) encodes the text and hands the bytes to parse(InputStream). That method
 * resets per-parse state, checks the first bytes for "<?xml", chooses the charset from the
 * declaration and streams the decoded chars into doParseXml. doParseXml cuts the chars into tags,
 * text and comments; onMarkFound splits each tag into name, attributes and entity-decoded text,
 * calls the onOpeningTagFound or onEndTagFound hook, and pushes or pops a stack of open names to
 * check nesting. Entries added through addError and addWarning carry the line counter current at
 * that moment, and results are read through getErrors and getWarnings. The scan state lives in
 * instance fields, so one instance runs one parse at a time.
 */
package com.zallelia.isp.parser;

import com.zallelia.isp.validator.Messages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Subclasses get the parsed content by overriding onOpeningTagFound and onEndTagFound; this class
 * itself only checks structure and logs.
 */
public class SimpleParserBase {
    /**
     * A first read shorter than this many bytes, including the -1 of an empty stream, makes
     * getValidXmlDocument reject the input, which parse reports as ES176.
     */
    private static final int MIN_HEADER_LENGTH = 10;
    private static final Logger LOG = Logger.getLogger(SimpleParserBase.class);
    /**
     * Matches any text that contains "<?xml" somewhere, with DOTALL letting ".*" run across line
     * breaks, so whitespace or other bytes before the declaration are allowed.
     */
    private static final String XML_BEGIN_WITH = ".*?<\\?xml.*";


    /**
     * Group 1 is the encoding name between single or double quotes, group 2 everything after the
     * first "?>"; only plain spaces, not tabs, may surround '='. matches() needs the whole probed
     * text to fit, so the declaration must end inside it.
     */
    private static final String XML_ENCODING_HEADER = ".*?<\\?xml.*?encoding[ ]*=[ ]*['\"](.+?)['\"].*?\\?>(.*)";
    /**
     * Prefix, colon included, that removeNamedSpace compares ignoring case to choose WS182 over
     * WS181.
     */
    private static final String ISP_NAME_SPACE = "isp:";
    /**
     * Any tag name containing this makes removeNamedSpace return an empty name, so onMarkFound
     * drops the tag before the hooks and the tag stack.
     */
    private static final String DIGITAL_SIGNITURE = "ds:";
    
    /**
     * In this class every ES code goes to errors and every WS code to warnings; message texts come
     * from the Messages bundle under SimpleParserBase keys.
     */
    public static final String PE_UNBALANCEDTAG = "ES172";
    public static final String PE_UNBALANCEDTAG_MESSAGE = Messages.getString("SimpleParserBase.1");
    public static final String PE_EMPTYTAG = "ES173";
    public static final String PE_UNEXPECTEDEOF = "ES183";
    public static final String PE_UNCLOSEDTAG = "ES184";
    public static final String PE_UNOPENEDTAG = "ES185";
    public static final String PE_CLOSEDCLOSINGTAG = "ES186";
    private static final String ES_176 = "ES176";
    private static final String NOT_ISP_FILE = Messages.getString("SimpleParserBase.2");

    public static final String PW_WHITESPACEINTAGNAME = "WS187";
    public static final String PW_EMPTYATTRIBUTE = "WS188";
    public static final String PW_UNCLOSEDATTRVALUE = "WS189";
    public static final String PW_MISSINGCOMMAINATTRVALUE = "WS190";
    public static final String WS_181 = "WS181";
    public static final String WS_182 = "WS182";
    private static final String W181_MESSAGE = Messages.getString("SimpleParserBase.3");
    private static final String W182_MESSAGE = Messages.getString("SimpleParserBase.4");
    /**
     * Set on the first WS181 or WS182 and reset neither by initParseProcess nor by clear, so each
     * of those warnings is added at most once in the life of an instance.
     */
    private boolean isWarning181 = false;
    private boolean isWarning182 = false;

    /**
     * Raw lists of ParseError; each parse replaces both with new lists, so a list taken from
     * getErrors earlier keeps the older results.
     */
    protected List errors = new ArrayList();
    protected List warnings = new ArrayList();
    
    /**
     * Starts at 1 per parse and grows on each '\n' read by doParseXml before that char is handled,
     * so a problem found at '>' carries the line of that '>'.
     */
    protected long line;
    /**
     * Absolute index of the '<' of the tag being read, or -1 outside a tag; it is never set while
     * commentStart is set.
     */
    private int tagStart;
    /**
     * Absolute index of the '<' that opened a "<!" section, or -1; while it is set, '<' starts no
     * tag.
     */
    private int commentStart;
    /**
     * Names of opened, not yet closed tags, with prefix and without attributes; handed to the
     * hooks and checked against closing tags.
     */
    private Stack tags;
    /**
     * Read buffer for getNextByte: the position of the char last returned and the count of valid
     * chars, since a read may fill less than the array.
     */
    private int internalBufferPosition;
    private int internalBufferSize;
    private char[] internalDataBuffer;

    /**
     * The add methods stamp each entry with the current line, so calls made while handling a tag
     * report the line of that tag's '>'.
     */
    protected void addWarning(String errorCode) {
        warnings.add(new ParseError(line, errorCode, null));
    }

    protected void addWarning(String errorCode, String errorMessage) {
        warnings.add(new ParseError(line, errorCode, errorMessage));
    }

    protected void addError(String errorCode) {
        errors.add(new ParseError(line, errorCode, null));
    }

    protected void addError(String errorCode, String errorMessage) {
        errors.add(new ParseError(line, errorCode, errorMessage));
    }

    /**
     * Keeps the mismatched element and the expected name apart; onMarkFound passes the closing
     * name and the popped name, which is null when the stack was empty.
     */
    protected void addError(String errorCode, String errorMessage, String element, String value, String expected) {
        ParseError error = new ParseError(errorCode, errorMessage, element, null, null, value, expected);
        error.setLine(line);
        errors.add(error);
    }

    /**
     * After clear, getErrors and getWarnings return null until the next parse creates new lists;
     * the WS181 and WS182 flags stay as they were.
     */
    public void clear() {
        LOG.debug("clear(): ...");
        errors = null;
        warnings = null;
        tags = null;
        line = 0;
    }

    /**
     * Runs at the start of each parse(InputStream), so results of an earlier parse on the same
     * instance are dropped.
     */
    private void initParseProcess() {
        warnings = new ArrayList();
        errors = new ArrayList();
        tags = new Stack();
        line = 1;
        tagStart = -1;
        commentStart = -1;
    }

    /**
     * Turns the text into bytes so a String document takes the same path as a stream, including
     * the second encoding probe in getReaderWithEncoding.
     */
    public void parse(String xml) throws IOException {
        if (LOG.isDebugEnabled())
            LOG.debug("parse(" + xml + "): ...");

        LOG.debug("Preparing data ...");
        // The text is encoded with the encoding that getReaderWithEncoding decodes with: the one
        // named in a declaration within the first 100 characters, else UTF-8.
        Charset encoding = Charset.forName("utf-8");
        // matches() must cover the whole prefix, which the pattern's trailing group allows; a
        // declaration whose "?>" lies past the prefix leaves UTF-8.
        Matcher matcher = Pattern.compile(XML_ENCODING_HEADER, Pattern.DOTALL).matcher(xml.substring(0, Math.min(100, xml.length())));
        try {
            if (matcher.matches())
                encoding = Charset.forName(matcher.group(1));
        } catch(Exception e) {
            // an unknown encoding is read as UTF-8, with WS192
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes(encoding));
        parse(bis);
    }

    /**
     * Resets state, requires "<?xml" in the first bytes, then decodes and scans; the two checks
     * after the scan catch a '<' never closed and tags left open.
     */
    public void parse(InputStream xml) throws IOException {
        if (LOG.isDebugEnabled())
            LOG.debug("parse(" + xml + "): ...");
        initParseProcess();

        // Capacity 150 exceeds the 100 bytes each probe reads and unreads, so both unread calls
        // fit.
        PushbackInputStream pushBackInStream = new PushbackInputStream(xml, 150);
        if (getValidXmlDocument(pushBackInStream)) {
            Reader in = getReaderWithEncoding(pushBackInStream);
            doParseXml(in);
            // tagStart still set means the stream ended after a '<' with no '>'.
            if (tagStart > -1) {
                addError(PE_UNEXPECTEDEOF, Messages.getString("SimpleParserBase.5")); //Neočekávaný konec souboru
            }
            // Names left on the stack were opened and never closed; one ES172 is added however
            // many remain.
            if (tags.size() > 0) {
                addError(PE_UNBALANCEDTAG, PE_UNBALANCEDTAG_MESSAGE);
            }
        } else {
            // Without the declaration nothing is decoded or scanned, so the hooks are not called.
            addError(ES_176, NOT_ISP_FILE);
        }
    }

    /**
     * Reads one block of up to 100 bytes, reports whether it contains "<?xml", and pushes all of
     * it back so getReaderWithEncoding sees the same bytes.
     */
    private boolean getValidXmlDocument(PushbackInputStream in) throws IOException {
        LOG.debug("getValidXmlDocument(): ...");
        byte buff[] = new byte[100];
        // A single read may return fewer bytes than are available; the -1 of an empty stream also
        // fails the length check.
        int count = in.read(buff);
        if (count < MIN_HEADER_LENGTH) return false;
        boolean ret = false;
        // Decoded with the platform default charset; only the ASCII "<?xml" has to be recognised.
        Matcher matcher = Pattern.compile(XML_BEGIN_WITH, Pattern.DOTALL).matcher(new String(buff, 0 , count));
        if (matcher.matches() || matcher.groupCount() > 0) {
            ret = true;
        }
        in.unread(buff, 0, count);
        return ret;
    }

    /**
     * Reads up to 100 bytes again, takes the charset from the declaration and returns a Reader
     * that starts just after "?>", or at the first byte when no declaration with an encoding is
     * found.
     */
    private Reader getReaderWithEncoding(PushbackInputStream in) throws IOException {
        LOG.debug("findEncoding(): ...");
        Charset encoding = Charset.forName("utf-8");
        byte buff[] = new byte[100];
        int count = in.read(buff);
        if (count > 0) {
            // Decoding as ISO-8859-1 cannot fail on any byte, so the ASCII declaration can be
            // matched whatever encoding follows it.
            Matcher matcher = Pattern.compile(XML_ENCODING_HEADER, Pattern.DOTALL).matcher(new String(buff, 0 , count, "ISO-8859-1"));
            // The pattern has two groups, so matches() alone decides. Only group 2 goes back, so
            // the declaration and anything before it never reach doParseXml: "<?xml version='1.0'
            // encoding='UTF-8'?><a/>" is scanned from "<a/>".
            if (matcher.matches() && matcher.groupCount() >= 2) {
                // ISO-8859-1 maps each byte to one char and back, so the bytes pushed back are the
                // ones read, for the Reader returned below to decode with the declared encoding.
                in.unread(matcher.group(2).getBytes("ISO-8859-1"));
                // Charset.forName throws for unknown or illegal names, and the Reader then decodes
                // as UTF-8.
                try {
                    encoding = Charset.forName(matcher.group(1));
                } catch(Exception e) {
                    LOG.info("Unsupported encoding used. Used UTF-8 instead.");
                    // Built with line -1 rather than through addWarning, which would stamp the
                    // current line.
                    warnings.add(new ParseError(-1, "WS192", Messages.getString("SimpleParserBase.14")));
                }
            } else {
            	LOG.info("Encoding not found, using UTF-8.");
                // No encoding found in the first read, so every byte goes back and the stream is
                // decoded as UTF-8; a declaration without an encoding attribute also lands here
                // and its "<?xml" tag is later skipped by onMarkFound.
                in.unread(buff, 0, count);
                warnings.add(new ParseError(-1, "WS191", Messages.getString("SimpleParserBase.13")));
            }
        }
        return new InputStreamReader(in, encoding);
    }

    /**
     * Reads the chars one at a time, cuts tags at '<' and '>', drops comments, and hands each
     * complete tag with the text before it to onMarkFound.
     */
    protected void doParseXml(Reader input) throws IOException {
        LOG.debug("doParseXml(): ...");
        // Absolute index of the current char in the decoded stream, starting at 0.
        int i = -1;
        // sb holds the chars since the last flush, its first char at absolute index offset, so
        // absolute index k sits at sb index k - offset; each delete or flush below adds the
        // removed length to offset to keep that true.
        int offset = 0;
        StringBuffer sb = new StringBuffer();
        int bi;
        char c;
        // 65535 chars per read; setting the position to the size makes the first getNextByte call
        // fill the buffer.
        internalDataBuffer = new char[65535];
        internalBufferSize = internalDataBuffer.length;
        internalBufferPosition = internalBufferSize;
        while((bi = getNextByte(input)) > -1) {
            i++;
            c = (char)bi;
            
            if (c == '\n') {
                line++;
            }

            // Inside a "<!" section a '<' starts no tag.
            if (c == '<' && commentStart == -1) {
                if (tagStart > -1) {
                    // A second '<' before '>' replaces the first; the chars after the old '<' stay
                    // in sb and become part of the next tag's text, so "<a <b>" gives tag "b" with
                    // text "a".
                    addError(PE_UNCLOSEDTAG, Messages.getString("SimpleParserBase.6"));
                }
                LOG.debug("Tag started");
                tagStart = i;
            } else if (c == '>') {
                // A '>' outside a tag is an error only outside a comment; inside one it ends the
                // comment only right after "--".
                if (tagStart < 0) {
                    if (commentStart < 0) {
                        addError(PE_UNOPENEDTAG, Messages.getString("SimpleParserBase.7")); //Neočekávaný konec tagu
                    } else if (sb.charAt(i - 1 - offset) == '-' && sb.charAt(i - 2 - offset) == '-') {
                        // In that trace this deletes "<!--c--" at sb indices 2 to 8, raises offset
                        // by 7 to 9 and appends a space for the '>', so "</a>" keeps its mapping
                        // and the end tag gets text "t".
                        sb.delete(commentStart - offset, i - offset);
                        offset += i - commentStart;
                        commentStart = -1;
                        c = ' ';
                    }
                } else {
                    LOG.debug("Tag finished");
                    // The chars strictly between '<' and '>': with sb ">abc<b" and the '<' at sb
                    // index 4, indices 5 to 5 give "b".
                    String tagName = sb.toString().substring(tagStart + 1 -offset, i - offset);
                    // For "<>" the error is added but sb is not flushed, so the text before it and
                    // "<>" become part of the next tag's text.
                    if (tagName.length() == 0) {
                        addError(PE_EMPTYTAG, Messages.getString("SimpleParserBase.8")); //Tag nesmi byt prazdny  "<>"
                    } else {
                        // sb holds the previous '>', the text, '<' and the name, so the text is sb
                        // indices 1 to j: for ">abc<b", j = 6 - 1 - 1 = 4 and the text is "abc".
                        // At the stream start sb[0] is skipped as if it were a '>', and j is held
                        // at 1 so "<a" gives empty text.
                        int j = sb.length() - tagName.length() - 1;
                        if (j < 1)
                            j = 1;
                        String textNode = sb.substring(1, j).trim();
                        onMarkFound(tagName, textNode);
                        // Flush: offset moves past the removed chars, so the '>' appended below
                        // lands at sb index 0, the slot that text extraction skips.
                        offset += sb.length();
                        sb.setLength(0);
                    }
                    // Reset after an empty tag too, so a following '>' without '<' is ES185.
                    tagStart = -1;
                }
            } else if (c == '!' && i - tagStart == 1) {
                LOG.debug("Comment started, not tag");
                commentStart = tagStart;
                tagStart = -1;
            }
            // Every char goes into sb, '<' and '>' included; only a comment's closing '>' is
            // replaced by the space set above.
            sb.append(c);
        }
    }

    /**
     * Returns the next char as a non-negative int, or -1 once the Reader returns -1 or 0 chars.
     */
    private int getNextByte(Reader input) throws IOException {
        LOG.debug("getNextByte(): ...");
        // Advanced before the check, so the position always names the char just returned.
        internalBufferPosition = internalBufferPosition + 1;
        if (internalBufferPosition >= internalBufferSize) {
            LOG.debug("Fetch next data block ...");
            internalBufferSize = input.read(internalDataBuffer);
            internalBufferPosition = 0;
            if (    internalBufferSize < 1) {
                LOG.debug("end of stream");
                return -1;
            }
        }
        // A char widens to 0..65535, never -1, so only the end of the stream stops the loop in
        // doParseXml.
        return internalDataBuffer[internalBufferPosition];
    }




    /**
     * Strips a prefix up to the first ':' and adds WS182 for an "isp:" prefix in any case or WS181
     * for any other, each once per instance; names containing "ds:" become empty, and names
     * without a colon after index 0 come back unchanged.
     */
    private String removeNamedSpace(String tagName) {
        if (LOG.isDebugEnabled())
            LOG.debug("removeNamedSpace(" + tagName + "," + tagName+ "): ...");
        int namedSpace = tagName.indexOf(':');
        if (namedSpace > 0) {
            // Checked over the whole name, so "x:ds:y" is dropped as well.
            if (tagName.indexOf(DIGITAL_SIGNITURE) >= 0) {
                return ""; // nebudeme resit ds:
            }
            if (tagName.charAt(0) == '/') {
                // The substring includes the colon: "/ISP:a" gives "ISP:", which equals "isp:"
                // ignoring case.
                if (ISP_NAME_SPACE.compareToIgnoreCase(tagName.substring(1, namedSpace + 1)) == 0) {
                    if (!isWarning182) {
                        isWarning182 = true;
                        addWarning(WS_182, W182_MESSAGE); 
                    }
                } else {
                    if (!isWarning181) {
                        isWarning181 = true;
                        addWarning(WS_181, W181_MESSAGE); 
                    }
                } 
                // The slash is kept, so onEndTagFound receives "/a" for "</isp:a>".
                return "/" + tagName.substring(namedSpace + 1);
            } else {
                if(ISP_NAME_SPACE.compareToIgnoreCase(tagName.substring(0, namedSpace + 1)) == 0) {
                    if (!isWarning182) {
                        isWarning182 = true;
                        addWarning(WS_182, W182_MESSAGE); 
                    }
                } else {
                    if (!isWarning181) {
                        isWarning181 = true;
                        addWarning(WS_181, W181_MESSAGE); 
                    }
                } 
                return tagName.substring(namedSpace + 1);
            }
        }
        return tagName;
    }

    /**
     * Turns one tag body into a hook call and a stack update; textContent is the text between the
     * previous tag and this one.
     */
    private void onMarkFound(String tagName, String textContent) {
        if (LOG.isDebugEnabled())
            LOG.debug("onMarkFound(" + tagName + "," + textContent + "): ...");
        // Declarations and processing instructions return before the stack is touched, so they
        // never unbalance it.
        if (tagName.startsWith("?")) {
            LOG.debug("Ignoring ?xml");
            return;
        }
        String name = tagName.trim();
        // Only whitespace at either end is caught here, as in "< a>"; inner whitespace separates
        // attributes below.
        if (name.length() != tagName.length()) {
            addWarning(PW_WHITESPACEINTAGNAME, Messages.getString("SimpleParserBase.9"));
        }

        Map currentAttributes = null;
        boolean closing = name.startsWith("/");
        boolean closed = name.endsWith("/");
        boolean opening = !closed && !closing;
        // A name that both starts and ends with '/', "/" itself included, is an error and the tag
        // is skipped.
        if (closed && closing) {
            addError(PE_CLOSEDCLOSINGTAG, Messages.getString("SimpleParserBase.10")); //Tag zacina i konci lomitkem "</a/>"
            return;
        } else if (closed) {
            name = name.substring(0, name.length() - 1);
        }

        // This branch handles closing tags; their attributes are not parsed and the hook gets null
        // for them.
        if (!opening && !closed) {
            textContent = parseTextContent(textContent);
            String tagWithoutNamedSpace = removeNamedSpace(name);
            if (tagWithoutNamedSpace == null || tagWithoutNamedSpace.length() == 0)
                return;
            // Called before the pop, so the stack still holds the element being closed.
            onEndTagFound(tagWithoutNamedSpace, textContent, null, tags);
        } else {
            // Splits at the first whitespace after index 0; once name is cut to length i the loop
            // stops, so "a x='1'" gives name "a" and attrs "x='1'".
            for (int i = 1; i < name.length(); i++) {
                if (isWhiteSpace(name.charAt(i))) {
                    String attrs = name.substring(i).trim();
                    name = name.substring(0, i);
                    currentAttributes = parseAttributes(attrs);
                }
            }

            textContent = parseTextContent(textContent);
            String tagWithoutNamedSpace = removeNamedSpace(name);
            if (tagWithoutNamedSpace == null || tagWithoutNamedSpace.length() == 0)
                return;
            // Called before the push, so for an opening tag the stack holds only its ancestors; a
            // self-closed tag is never pushed.
            onOpeningTagFound(tagWithoutNamedSpace, textContent, currentAttributes, tags);
        }

        if (opening) {
            LOG.debug("Opening tag found : " + name);
            // The pushed name keeps its prefix and nesting is compared with equals, so "<isp:a>"
            // must end with "</isp:a>", not "</a>".
            tags.push(name);
        } else if (closing) {
            name = name.substring(1, name.length());
            LOG.debug("Closing tag found : " + name);
            String openedName = null;
            // With nothing open the closing name is compared against null, which always adds
            // ES172.
            if (tags.size() == 0) {
                LOG.debug("Stack is empty, skipping endmark");
            } else {
                openedName = (String) tags.pop();
            }
            // On a mismatch the popped name is not restored: "<a><b></a>" pops "b" for "a", adds
            // ES172 and leaves "a" open, which parse reports again at the end.
            if (!name.equals(openedName)) {
                addError(PE_UNBALANCEDTAG, PE_UNBALANCEDTAG_MESSAGE, name, null, openedName);
            }
        } else {
            LOG.debug("Closed tag found : " + name);
        }
    }

    /**
     * Reads name=value pairs left to right into a HashMap; a repeated name keeps its last value
     * and a name without '=' maps to null.
     */
    private Map parseAttributes(String attrs) {
        if (LOG.isDebugEnabled())
            LOG.debug("parseAttributes(" + attrs + "): ...");
        HashMap res = new HashMap();
        while (attrs.length() > 0) {
            // The name is everything before '=', untrimmed, so "x ='1'" stores the key "x ".
            int i = attrs.indexOf('=');
            if (i < 0) {
                LOG.debug("empty attribute found");
                addWarning(PW_EMPTYATTRIBUTE, Messages.getString("SimpleParserBase.11")); //Atribut nema hodnotu
                // With no '=' left, the rest of the string is one name and the loop ends after it.
                i = attrs.length();
            }
            String name = attrs.substring(0, i);
            String value = null;
            if (i < attrs.length()) {
                attrs = attrs.substring(i + 1).trim();
            } else {
                attrs = "";
            }
            int attrStartPosition = 0;
            if (attrs.length() > 0) {
                char c = attrs.charAt(0);
                i = 0;
                // Quoted value: i runs to the matching quote, so the other quote kind may appear
                // inside, and 'say "hi"' gives say "hi".
                if (c == '"' || c == '\'') {
                    attrStartPosition = 1;
                    i++;
                    while (i >= attrs.length() || attrs.charAt(i) != c) {
                        if (i >= attrs.length()) {
                            // No closing quote: the value is everything after the opening quote.
                            addWarning(PW_UNCLOSEDATTRVALUE, Messages.getString("SimpleParserBase.12")); //Atribut nema ukoncovaci znak ' nebo "
                            break;
                        }
                        i++;
                    }
                } else {
                    // An unquoted value runs to the next whitespace, so "x=1 y=2" gives "1" and
                    // then parses "y=2".
                    addWarning(PW_MISSINGCOMMAINATTRVALUE, Messages.getString("SimpleParserBase.13"));
                    do {
                        // attrs is non-empty and trimmed, and isWhiteSpace shares trim's rule, so
                        // the first char is never whitespace.
                        if (isWhiteSpace(attrs.charAt(i)))
                            break;
                        i++;
                    } while (i < attrs.length());
                }
                // For "x='1' y=\"2\"", attrs after the name is "'1' y=\"2\"", i stops at 2 and
                // indices 1 to 2 give "1".
                value = attrs.substring(attrStartPosition, i);

                // i + 1 skips the closing quote or the whitespace that ended the value.
                if (attrs.length() > i) {
                    attrs = attrs.substring(i + 1).trim();
                } else {
                    attrs = "";
                }
            }

            if (value != null) {
                // Values are entity-decoded like text, so "a&amp;b" becomes "a&b".
                value = parseTextContent(value);
            }
            LOG.debug("Nalezen atribut: " + name + ", " + value);
            res.put(name, value);
        }

        return res;
    }

    /**
     * If any '&' has no later ';', or a reference such as "&;", "&#;" or "&#1a;" is malformed, the
     * string comes back unchanged, with none of its entities replaced.
     */
    private String parseTextContent(String value) {
        LOG.debug("parseTextContent(): ...");
        try {
            return replaceEntities(value);
        } catch (Exception e) {
            // Catches the IOException from replaceEntities and the runtime exceptions
            // resolveEntity throws for bad references.
            LOG.warn("Bad syntax.");
        }
        return value;
    }

    /**
     * Hook for opening and self-closed tags; parentTree is the stack object onMarkFound keeps
     * using, so changes to it affect the nesting check.
     */
    protected void onOpeningTagFound(String name, String textNodeContent, Map currentAttributes, Stack parentTree) {
    	LOG.debug("onOpeningTagFound(): ...");
    }

    /**
     * Hook for closing tags; name keeps its leading '/', and onMarkFound always passes null
     * attributes.
     */
    protected void onEndTagFound(String name, String textNodeContent, Map currentAttributes, Stack parentTree) {
    	LOG.debug("onEndTagFound(): ...");
    }

    /**
     * Any char up to the space counts, tabs and line breaks included, which is the rule
     * String.trim uses.
     */
    private boolean isWhiteSpace(char c) {
        return c <= ' ';
    }

    /**
     * Returns the list field itself, not a copy; null after clear.
     */
    public List getErrors() {
        return errors;
    }

    public List getWarnings() {
        return warnings;
    }

    /**
     * Case-sensitive entity names mapped to single chars; resolveEntity looks here before the
     * numeric forms, and every value fits in one char.
     */
    private static final Map HTML_REPLACE_ENTITIES = new HashMap();

    static {
        HTML_REPLACE_ENTITIES.put("quot", new Character('\"'));
        HTML_REPLACE_ENTITIES.put("amp", new Character('&'));
        HTML_REPLACE_ENTITIES.put("apos", new Character('\''));
        HTML_REPLACE_ENTITIES.put("lt", new Character('<'));
        HTML_REPLACE_ENTITIES.put("gt", new Character('>'));
        HTML_REPLACE_ENTITIES.put("nbsp", new Character((char) 160));
        HTML_REPLACE_ENTITIES.put("iexcl", new Character((char) 161));
        HTML_REPLACE_ENTITIES.put("cent", new Character((char) 162));
        HTML_REPLACE_ENTITIES.put("pound", new Character((char) 163));
        HTML_REPLACE_ENTITIES.put("curren", new Character((char) 164));
        HTML_REPLACE_ENTITIES.put("yen", new Character((char) 165));
        HTML_REPLACE_ENTITIES.put("brvbar", new Character((char) 166));
        HTML_REPLACE_ENTITIES.put("sect", new Character((char) 167));
        HTML_REPLACE_ENTITIES.put("uml", new Character((char) 168));
        HTML_REPLACE_ENTITIES.put("copy", new Character((char) 169));
        HTML_REPLACE_ENTITIES.put("ordf", new Character((char) 170));
        HTML_REPLACE_ENTITIES.put("laquo", new Character((char) 171));
        HTML_REPLACE_ENTITIES.put("not", new Character((char) 172));
        HTML_REPLACE_ENTITIES.put("shy", new Character((char) 173));
        HTML_REPLACE_ENTITIES.put("reg", new Character((char) 174));
        HTML_REPLACE_ENTITIES.put("macr", new Character((char) 175));
        HTML_REPLACE_ENTITIES.put("deg", new Character((char) 176));
        HTML_REPLACE_ENTITIES.put("plusmn", new Character((char) 177));
        HTML_REPLACE_ENTITIES.put("sup2", new Character((char) 178));
        HTML_REPLACE_ENTITIES.put("sup3", new Character((char) 179));
        HTML_REPLACE_ENTITIES.put("acute", new Character((char) 180));
        HTML_REPLACE_ENTITIES.put("micro", new Character((char) 181));
        HTML_REPLACE_ENTITIES.put("para", new Character((char) 182));
        HTML_REPLACE_ENTITIES.put("middot", new Character((char) 183));
        HTML_REPLACE_ENTITIES.put("cedil", new Character((char) 184));
        HTML_REPLACE_ENTITIES.put("sup1", new Character((char) 185));
        HTML_REPLACE_ENTITIES.put("ordm", new Character((char) 186));
        HTML_REPLACE_ENTITIES.put("raquo", new Character((char) 187));
        HTML_REPLACE_ENTITIES.put("frac14", new Character((char) 188));
        HTML_REPLACE_ENTITIES.put("frac12", new Character((char) 189));
        HTML_REPLACE_ENTITIES.put("frac34", new Character((char) 190));
        HTML_REPLACE_ENTITIES.put("iquest", new Character((char) 191));
        HTML_REPLACE_ENTITIES.put("Agrave", new Character((char) 192));
        HTML_REPLACE_ENTITIES.put("Aacute", new Character((char) 193));
        HTML_REPLACE_ENTITIES.put("Acirc", new Character((char) 194));
        HTML_REPLACE_ENTITIES.put("Atilde", new Character((char) 195));
        HTML_REPLACE_ENTITIES.put("Auml", new Character((char) 196));
        HTML_REPLACE_ENTITIES.put("Aring", new Character((char) 197));
        HTML_REPLACE_ENTITIES.put("AElig", new Character((char) 198));
        HTML_REPLACE_ENTITIES.put("Ccedil", new Character((char) 199));
        HTML_REPLACE_ENTITIES.put("Egrave", new Character((char) 200));
        HTML_REPLACE_ENTITIES.put("Eacute", new Character((char) 201));
        HTML_REPLACE_ENTITIES.put("Ecirc", new Character((char) 202));
        HTML_REPLACE_ENTITIES.put("Euml", new Character((char) 203));
        HTML_REPLACE_ENTITIES.put("Igrave", new Character((char) 204));
        HTML_REPLACE_ENTITIES.put("Iacute", new Character((char) 205));
        HTML_REPLACE_ENTITIES.put("Icirc", new Character((char) 206));
        HTML_REPLACE_ENTITIES.put("Iuml", new Character((char) 207));
        HTML_REPLACE_ENTITIES.put("ETH", new Character((char) 208));
        HTML_REPLACE_ENTITIES.put("Ntilde", new Character((char) 209));
        HTML_REPLACE_ENTITIES.put("Ograve", new Character((char) 210));
        HTML_REPLACE_ENTITIES.put("Oacute", new Character((char) 211));
        HTML_REPLACE_ENTITIES.put("Ocirc", new Character((char) 212));
        HTML_REPLACE_ENTITIES.put("Otilde", new Character((char) 213));
        HTML_REPLACE_ENTITIES.put("Ouml", new Character((char) 214));
        HTML_REPLACE_ENTITIES.put("times", new Character((char) 215));
        HTML_REPLACE_ENTITIES.put("Oslash", new Character((char) 216));
        HTML_REPLACE_ENTITIES.put("Ugrave", new Character((char) 217));
        HTML_REPLACE_ENTITIES.put("Uacute", new Character((char) 218));
        HTML_REPLACE_ENTITIES.put("Ucirc", new Character((char) 219));
        HTML_REPLACE_ENTITIES.put("Uuml", new Character((char) 220));
        HTML_REPLACE_ENTITIES.put("Yacute", new Character((char) 221));
        HTML_REPLACE_ENTITIES.put("THORN", new Character((char) 222));
        HTML_REPLACE_ENTITIES.put("szlig", new Character((char) 223));
        HTML_REPLACE_ENTITIES.put("agrave", new Character((char) 224));
        HTML_REPLACE_ENTITIES.put("aacute", new Character((char) 225));
        HTML_REPLACE_ENTITIES.put("acirc", new Character((char) 226));
        HTML_REPLACE_ENTITIES.put("atilde", new Character((char) 227));
        HTML_REPLACE_ENTITIES.put("auml", new Character((char) 228));
        HTML_REPLACE_ENTITIES.put("aring", new Character((char) 229));
        HTML_REPLACE_ENTITIES.put("aelig", new Character((char) 230));
        HTML_REPLACE_ENTITIES.put("ccedil", new Character((char) 231));
        HTML_REPLACE_ENTITIES.put("egrave", new Character((char) 232));
        HTML_REPLACE_ENTITIES.put("eacute", new Character((char) 233));
        HTML_REPLACE_ENTITIES.put("ecirc", new Character((char) 234));
        HTML_REPLACE_ENTITIES.put("euml", new Character((char) 235));
        HTML_REPLACE_ENTITIES.put("igrave", new Character((char) 236));
        HTML_REPLACE_ENTITIES.put("iacute", new Character((char) 237));
        HTML_REPLACE_ENTITIES.put("icirc", new Character((char) 238));
        HTML_REPLACE_ENTITIES.put("iuml", new Character((char) 239));
        HTML_REPLACE_ENTITIES.put("eth", new Character((char) 240));
        HTML_REPLACE_ENTITIES.put("ntilde", new Character((char) 241));
        HTML_REPLACE_ENTITIES.put("ograve", new Character((char) 242));
        HTML_REPLACE_ENTITIES.put("oacute", new Character((char) 243));
        HTML_REPLACE_ENTITIES.put("ocirc", new Character((char) 244));
        HTML_REPLACE_ENTITIES.put("otilde", new Character((char) 245));
        HTML_REPLACE_ENTITIES.put("ouml", new Character((char) 246));
        HTML_REPLACE_ENTITIES.put("divide", new Character((char) 247));
        HTML_REPLACE_ENTITIES.put("oslash", new Character((char) 248));
        HTML_REPLACE_ENTITIES.put("ugrave", new Character((char) 249));
        HTML_REPLACE_ENTITIES.put("uacute", new Character((char) 250));
        HTML_REPLACE_ENTITIES.put("ucirc", new Character((char) 251));
        HTML_REPLACE_ENTITIES.put("uuml", new Character((char) 252));
        HTML_REPLACE_ENTITIES.put("yacute", new Character((char) 253));
        HTML_REPLACE_ENTITIES.put("thorn", new Character((char) 254));
        HTML_REPLACE_ENTITIES.put("yuml", new Character((char) 255));
        HTML_REPLACE_ENTITIES.put("OElig", new Character((char) 338));
        HTML_REPLACE_ENTITIES.put("oelig", new Character((char) 339));
        HTML_REPLACE_ENTITIES.put("Scaron", new Character((char) 352));
        HTML_REPLACE_ENTITIES.put("scaron", new Character((char) 353));
        HTML_REPLACE_ENTITIES.put("Yuml", new Character((char) 376));
        HTML_REPLACE_ENTITIES.put("fnof", new Character((char) 402));
        HTML_REPLACE_ENTITIES.put("circ", new Character((char) 710));
        HTML_REPLACE_ENTITIES.put("tilde", new Character((char) 732));
        HTML_REPLACE_ENTITIES.put("Alpha", new Character((char) 913));
        HTML_REPLACE_ENTITIES.put("Beta", new Character((char) 914));
        HTML_REPLACE_ENTITIES.put("Gamma", new Character((char) 915));
        HTML_REPLACE_ENTITIES.put("Delta", new Character((char) 916));
        HTML_REPLACE_ENTITIES.put("Epsilon", new Character((char) 917));
        HTML_REPLACE_ENTITIES.put("Zeta", new Character((char) 918));
        HTML_REPLACE_ENTITIES.put("Eta", new Character((char) 919));
        HTML_REPLACE_ENTITIES.put("Theta", new Character((char) 920));
        HTML_REPLACE_ENTITIES.put("Iota", new Character((char) 921));
        HTML_REPLACE_ENTITIES.put("Kappa", new Character((char) 922));
        HTML_REPLACE_ENTITIES.put("Lambda", new Character((char) 923));
        HTML_REPLACE_ENTITIES.put("Mu", new Character((char) 924));
        HTML_REPLACE_ENTITIES.put("Nu", new Character((char) 925));
        HTML_REPLACE_ENTITIES.put("Xi", new Character((char) 926));
        HTML_REPLACE_ENTITIES.put("Omicron", new Character((char) 927));
        HTML_REPLACE_ENTITIES.put("Pi", new Character((char) 928));
        HTML_REPLACE_ENTITIES.put("Rho", new Character((char) 929));
        HTML_REPLACE_ENTITIES.put("Sigma", new Character((char) 931));
        HTML_REPLACE_ENTITIES.put("Tau", new Character((char) 932));
        HTML_REPLACE_ENTITIES.put("Upsilon", new Character((char) 933));
        HTML_REPLACE_ENTITIES.put("Phi", new Character((char) 934));
        HTML_REPLACE_ENTITIES.put("Chi", new Character((char) 935));
        HTML_REPLACE_ENTITIES.put("Psi", new Character((char) 936));
        HTML_REPLACE_ENTITIES.put("Omega", new Character((char) 937));
        HTML_REPLACE_ENTITIES.put("alpha", new Character((char) 945));
        HTML_REPLACE_ENTITIES.put("beta", new Character((char) 946));
        HTML_REPLACE_ENTITIES.put("gamma", new Character((char) 947));
        HTML_REPLACE_ENTITIES.put("delta", new Character((char) 948));
        HTML_REPLACE_ENTITIES.put("epsilon", new Character((char) 949));
        HTML_REPLACE_ENTITIES.put("zeta", new Character((char) 950));
        HTML_REPLACE_ENTITIES.put("eta", new Character((char) 951));
        HTML_REPLACE_ENTITIES.put("theta", new Character((char) 952));
        HTML_REPLACE_ENTITIES.put("iota", new Character((char) 953));
        HTML_REPLACE_ENTITIES.put("kappa", new Character((char) 954));
        HTML_REPLACE_ENTITIES.put("lambda", new Character((char) 955));
        HTML_REPLACE_ENTITIES.put("mu", new Character((char) 956));
        HTML_REPLACE_ENTITIES.put("nu", new Character((char) 957));
        HTML_REPLACE_ENTITIES.put("xi", new Character((char) 958));
        HTML_REPLACE_ENTITIES.put("omicron", new Character((char) 959));
        HTML_REPLACE_ENTITIES.put("pi", new Character((char) 960));
        HTML_REPLACE_ENTITIES.put("rho", new Character((char) 961));
        HTML_REPLACE_ENTITIES.put("sigmaf", new Character((char) 962));
        HTML_REPLACE_ENTITIES.put("sigma", new Character((char) 963));
        HTML_REPLACE_ENTITIES.put("tau", new Character((char) 964));
        HTML_REPLACE_ENTITIES.put("upsilon", new Character((char) 965));
        HTML_REPLACE_ENTITIES.put("phi", new Character((char) 966));
        HTML_REPLACE_ENTITIES.put("chi", new Character((char) 967));
        HTML_REPLACE_ENTITIES.put("psi", new Character((char) 968));
        HTML_REPLACE_ENTITIES.put("omega", new Character((char) 969));
        HTML_REPLACE_ENTITIES.put("thetasym", new Character((char) 977));
        HTML_REPLACE_ENTITIES.put("upsih", new Character((char) 978));
        HTML_REPLACE_ENTITIES.put("piv", new Character((char) 982));
        HTML_REPLACE_ENTITIES.put("ensp", new Character((char) 8194));
        HTML_REPLACE_ENTITIES.put("emsp", new Character((char) 8195));
        HTML_REPLACE_ENTITIES.put("thinsp", new Character((char) 8201));
        HTML_REPLACE_ENTITIES.put("zwnj", new Character((char) 8204));
        HTML_REPLACE_ENTITIES.put("zwj", new Character((char) 8205));
        HTML_REPLACE_ENTITIES.put("lrm", new Character((char) 8206));
        HTML_REPLACE_ENTITIES.put("rlm", new Character((char) 8207));
        HTML_REPLACE_ENTITIES.put("ndash", new Character((char) 8211));
        HTML_REPLACE_ENTITIES.put("mdash", new Character((char) 8212));
        HTML_REPLACE_ENTITIES.put("lsquo", new Character((char) 8216));
        HTML_REPLACE_ENTITIES.put("rsquo", new Character((char) 8217));
        HTML_REPLACE_ENTITIES.put("sbquo", new Character((char) 8218));
        HTML_REPLACE_ENTITIES.put("ldquo", new Character((char) 8220));
        HTML_REPLACE_ENTITIES.put("rdquo", new Character((char) 8221));
        HTML_REPLACE_ENTITIES.put("bdquo", new Character((char) 8222));
        HTML_REPLACE_ENTITIES.put("dagger", new Character((char) 8224));
        HTML_REPLACE_ENTITIES.put("Dagger", new Character((char) 8225));
        HTML_REPLACE_ENTITIES.put("bull", new Character((char) 8226));
        HTML_REPLACE_ENTITIES.put("hellip", new Character((char) 8230));
        HTML_REPLACE_ENTITIES.put("permil", new Character((char) 8240));
        HTML_REPLACE_ENTITIES.put("prime", new Character((char) 8242));
        HTML_REPLACE_ENTITIES.put("Prime", new Character((char) 8243));
        HTML_REPLACE_ENTITIES.put("lsaquo", new Character((char) 8249));
        HTML_REPLACE_ENTITIES.put("rsaquo", new Character((char) 8250));
        HTML_REPLACE_ENTITIES.put("oline", new Character((char) 8254));
        HTML_REPLACE_ENTITIES.put("frasl", new Character((char) 8260));
        HTML_REPLACE_ENTITIES.put("euro", new Character((char) 8364));
        HTML_REPLACE_ENTITIES.put("image", new Character((char) 8465));
        HTML_REPLACE_ENTITIES.put("weierp", new Character((char) 8472));
        HTML_REPLACE_ENTITIES.put("real", new Character((char) 8476));
        HTML_REPLACE_ENTITIES.put("trade", new Character((char) 8482));
        HTML_REPLACE_ENTITIES.put("alefsym", new Character((char) 8501));
        HTML_REPLACE_ENTITIES.put("larr", new Character((char) 8592));
        HTML_REPLACE_ENTITIES.put("uarr", new Character((char) 8593));
        HTML_REPLACE_ENTITIES.put("rarr", new Character((char) 8594));
        HTML_REPLACE_ENTITIES.put("darr", new Character((char) 8595));
        HTML_REPLACE_ENTITIES.put("harr", new Character((char) 8596));
        HTML_REPLACE_ENTITIES.put("crarr", new Character((char) 8629));
        HTML_REPLACE_ENTITIES.put("lArr", new Character((char) 8656));
        HTML_REPLACE_ENTITIES.put("uArr", new Character((char) 8657));
        HTML_REPLACE_ENTITIES.put("rArr", new Character((char) 8658));
        HTML_REPLACE_ENTITIES.put("dArr", new Character((char) 8659));
        HTML_REPLACE_ENTITIES.put("hArr", new Character((char) 8660));
        HTML_REPLACE_ENTITIES.put("forall", new Character((char) 8704));
        HTML_REPLACE_ENTITIES.put("part", new Character((char) 8706));
        HTML_REPLACE_ENTITIES.put("exist", new Character((char) 8707));
        HTML_REPLACE_ENTITIES.put("empty", new Character((char) 8709));
        HTML_REPLACE_ENTITIES.put("nabla", new Character((char) 8711));
        HTML_REPLACE_ENTITIES.put("isin", new Character((char) 8712));
        HTML_REPLACE_ENTITIES.put("notin", new Character((char) 8713));
        HTML_REPLACE_ENTITIES.put("ni", new Character((char) 8715));
        HTML_REPLACE_ENTITIES.put("prod", new Character((char) 8719));
        HTML_REPLACE_ENTITIES.put("sum", new Character((char) 8721));
        HTML_REPLACE_ENTITIES.put("minus", new Character((char) 8722));
        HTML_REPLACE_ENTITIES.put("lowast", new Character((char) 8727));
        HTML_REPLACE_ENTITIES.put("radic", new Character((char) 8730));
        HTML_REPLACE_ENTITIES.put("prop", new Character((char) 8733));
        HTML_REPLACE_ENTITIES.put("infin", new Character((char) 8734));
        HTML_REPLACE_ENTITIES.put("ang", new Character((char) 8736));
        HTML_REPLACE_ENTITIES.put("and", new Character((char) 8743));
        HTML_REPLACE_ENTITIES.put("or", new Character((char) 8744));
        HTML_REPLACE_ENTITIES.put("cap", new Character((char) 8745));
        HTML_REPLACE_ENTITIES.put("cup", new Character((char) 8746));
        HTML_REPLACE_ENTITIES.put("int", new Character((char) 8747));
        HTML_REPLACE_ENTITIES.put("there4", new Character((char) 8756));
        HTML_REPLACE_ENTITIES.put("sim", new Character((char) 8764));
        HTML_REPLACE_ENTITIES.put("cong", new Character((char) 8773));
        HTML_REPLACE_ENTITIES.put("asymp", new Character((char) 8776));
        HTML_REPLACE_ENTITIES.put("ne", new Character((char) 8800));
        HTML_REPLACE_ENTITIES.put("equiv", new Character((char) 8801));
        HTML_REPLACE_ENTITIES.put("le", new Character((char) 8804));
        HTML_REPLACE_ENTITIES.put("ge", new Character((char) 8805));
        HTML_REPLACE_ENTITIES.put("sub", new Character((char) 8834));
        HTML_REPLACE_ENTITIES.put("sup", new Character((char) 8835));
        HTML_REPLACE_ENTITIES.put("nsub", new Character((char) 8836));
        HTML_REPLACE_ENTITIES.put("sube", new Character((char) 8838));
        HTML_REPLACE_ENTITIES.put("supe", new Character((char) 8839));
        HTML_REPLACE_ENTITIES.put("oplus", new Character((char) 8853));
        HTML_REPLACE_ENTITIES.put("otimes", new Character((char) 8855));
        HTML_REPLACE_ENTITIES.put("perp", new Character((char) 8869));
        HTML_REPLACE_ENTITIES.put("sdot", new Character((char) 8901));
        HTML_REPLACE_ENTITIES.put("lceil", new Character((char) 8968));
        HTML_REPLACE_ENTITIES.put("rceil", new Character((char) 8969));
        HTML_REPLACE_ENTITIES.put("lfloor", new Character((char) 8970));
        HTML_REPLACE_ENTITIES.put("rfloor", new Character((char) 8971));
        HTML_REPLACE_ENTITIES.put("lang", new Character((char) 9001));
        HTML_REPLACE_ENTITIES.put("rang", new Character((char) 9002));
        HTML_REPLACE_ENTITIES.put("loz", new Character((char) 9674));
        HTML_REPLACE_ENTITIES.put("spades", new Character((char) 9824));
        HTML_REPLACE_ENTITIES.put("clubs", new Character((char) 9827));
        HTML_REPLACE_ENTITIES.put("hearts", new Character((char) 9829));
        HTML_REPLACE_ENTITIES.put("diams", new Character((char) 9830));
    }

    /**
     * Copies the text between entities and replaces each "&name;" with one character, so
     * "a&lt;b&#65;" becomes "a<bA". Everything from '&' to the next ';' is taken as the name, so
     * "R&D; x" becomes "R? x".
     */
    private String replaceEntities(String str) throws IOException {
        StringBuffer ret = new StringBuffer();
        int i = 0;
        // j is the index of the last ';' consumed, -1 at first, so each search and copy resumes
        // just after it.
        int j = -1;
        do {
            // The next '&' after the last entity; the text between them is copied unchanged.
            i = str.indexOf('&', j + 1);
            if (i > -1) {
                ret.append(str.substring(j + 1, i));
                // The first ';' after the '&', however far away, ends the name.
                j = str.indexOf(";", i + 1);
                if (j > -1) {
                    String entityName = str.substring(i + 1, j);
                    char c = resolveEntity(entityName);
                    ret.append(c);
                } else {
                    // Propagates to parseTextContent, which then returns its input unchanged.
                    throw new IOException("Expected ';', but not found.");
                }
            } else {
                // No more '&': copy the tail and finish, so input without any '&' comes back with
                // the same content.
                ret.append(str.substring(j + 1));
                return ret.toString();
            }
        } while (true);
    }

    /**
     * Named lookup is case-sensitive, so "Alpha" and "alpha" give different characters. "#x" or
     * "#X" means hexadecimal and plain "#" means decimal. The cast keeps only the low 16 bits, so
     * &#65601; gives 65601 - 65536 = 65, 'A'. Unknown names give '?'.
     */
    private char resolveEntity(String entityName) {
        // Names are looked up first, so a mapped name never reaches the numeric branch.
        if (HTML_REPLACE_ENTITIES.containsKey(entityName)) {
            return ((Character) HTML_REPLACE_ENTITIES.get(entityName)).charValue();
        } else {
            // An empty name, from "&;", throws here.
            if (entityName.charAt(0) == '#') {
                // "#" alone throws at charAt(1); "#x41" parses 41 in base 16 as 4 * 16 + 1 = 65,
                // 'A'.
                if ((entityName.charAt(1) == 'x') || (entityName.charAt(1) == 'X')) {
                    return (char) Integer.parseInt(entityName.substring(2), 16);
                } else {
                    // Decimal digits after '#', so "#65" is also 'A'; anything else throws
                    // NumberFormatException.
                    return (char) Integer.parseInt(entityName.substring(1), 10);
                }
            } else {
                return '?';
            }
        }
    }
}
