/*
 * Copies logging options from the client context into a LogSettings. read looks up each LogOption
 * key and applies those that have a value, then always replaces the level map with per-package
 * entries parsed from the log filter list. It runs through LogConfigurer at construction, or later
 * as an event listener that receives the settings object.
 */
package app.logging;

import app.client2.EventData;
import app.client2.EventListener2;

import params.ClientContext;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LogSettingsReader implements EventListener2 {

  private ClientContext context;

  public LogSettingsReader(ClientContext context) {
    this.context = context;
  }

  public void read(LogSettings settings){
    // Options with no value in the context keep whatever the settings already hold, such as the
    // defaults from reset.
    for(LogOption usedOption : LogOption.values()){
      String logOptionValue = context.get(usedOption.getValue());
      if(logOptionValue != null){
        switch(usedOption){
          case LOG_FILE:
              settings.setLogDir(logOptionValue);
            break;
          case LOGFILTER:
            settings.setLogFilter(logOptionValue);
            break;
          case LOGGING_LOG_TO_SINGLE_FILE:
              settings.setLogToConsole(Boolean.valueOf(logOptionValue));
            break;
          case LOGGING_LOG_TO_CONSOLE:
            settings.setLogToSingleFile(Boolean.valueOf(logOptionValue));
            break;
        }
      }
    }

    // Runs even when no option was found, so any earlier level map is replaced, possibly by an
    // empty one.
    settings.setLevels(readLevels());
  }


  /**
   * Each entry must read package:level, so "app.net:debug" maps app.net to debug. Entries that do
   * not split into exactly two parts, such as "debug" or "a:b:c", are skipped. The TreeMap keeps
   * its keys sorted, and a repeated package keeps its last level.
   */
  Map readLevels() {
    Map result = new TreeMap();
    List list = context.getList(LogOption.LOGFILTER.getValue());
    for (Iterator i = list.iterator(); i.hasNext();) {
      String thisEntry = (String) i.next();
      String[] temp = thisEntry.split(":");
      if (temp.length == 2)
        result.put(temp[0], temp[1]);
    }
    return result;
  }

  /**
   * Casts without a check, so any event that is not a LogSettings throws ClassCastException.
   */
  public void onEvent(EventData event ) {
    LogSettings settings = ( LogSettings ) event;
    read( settings );
  }
}
