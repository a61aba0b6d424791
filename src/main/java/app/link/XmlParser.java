/*
 * Parses an XML stream with a SAX parser and feeds the events to the given handler. External
 * entities are switched off first where the parser supports it, and any failure is rethrown as a
 * RuntimeException.
 */
package app.link;

import io.files.FileUtils;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

public class XmlParser {

   public static void parse4(InputStream is, DefaultHandler dh) {

      SAXParserFactory parserFact = SAXParserFactory.newInstance();
      disableExternalEntities(parserFact);
      try {
         parserFact.newSAXParser().parse(is, dh);
      } catch (Exception e) {
         throw new RuntimeException(e);
      } finally {
         // Runs on both success and failure, so callers need not close the stream.
         FileUtils.closeQuietly(is);
      }
   }

   // Switches off external entities where the parser supports it.
   private static void disableExternalEntities(SAXParserFactory parserFact) {
      try {
         parserFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
         parserFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (Exception ignored) {
         // parser does not support these features
      }
   }
}
