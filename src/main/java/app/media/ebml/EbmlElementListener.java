package app.media.ebml;

import androidx.media3.common.ParserException;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/**
 * Receives the elements read by an {@link EbmlReader}.
 **/
public interface EbmlElementListener {

    /**
     * Returns the type of the element with the given ID.
     *
     * @param elementId Element ID of the EBML element.
     **/
    int getElementType(int elementId);

    /**
     * Returns whether the element with the given ID is a level one element.
     *
     * @param elementId Element ID of the EBML element.
     **/
    boolean isLevelOneElement(int elementId);

    /**
     * Reads the contents of a binary element from {@code input}.
     *
     * @param elementId Element ID of the EBML element.
     * @param contentsSize Size of the element contents.
     * @param input The {@link ExtractorInput} from which to read.
     * @throws IOException If reading from the input fails.
     **/
    void readBinaryElement(int elementId, int contentsSize, ExtractorInput input) throws IOException;


    /**
     * Called when the end of a master element is encountered.
     *
     * @param id Element ID of the master EBML element that ended.
     * @throws ParserException if constraints of the EBML format were violated.
     **/
    void endMasterElement(int id)  throws ParserException;

    /**
     * Called when an integer element is encountered.
     *
     * @param elementId Element ID of the EBML element.
     * @param value Integer value of the EBML element.
     * @throws ParserException if constraints of the EBML format were violated.
     **/
    void integerElement(int elementId, long value)  throws ParserException;

    /**
     * Called when a float element is encountered.
     *
     * @param elementId Element ID of the EBML element.
     * @param value Float value of the EBML element.
     * @throws ParserException if constraints of the EBML format were violated.
     **/
    void floatElement(int elementId, double value)  throws ParserException;

    /**
     * Called when a string element is encountered.
     *
     * @param elementId Element ID of the EBML element.
     * @param value String value of the EBML element.
     * @throws ParserException if constraints of the EBML format were violated.
     **/
    void stringElement(int elementId, String value)  throws ParserException;

    /**
     * Called with an element's offset and size.
     *
     * @param elementId Element ID of the EBML element.
     * @param offset Offset of the element.
     * @param contentsSize Size of the element contents.
     * @throws ParserException If an event cannot be parsed for any reason.
     **/
    void binaryElement(int elementId, long offset, long contentsSize) throws ParserException;
}
