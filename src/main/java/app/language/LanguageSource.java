/*
 * Supplies the language code that LanguageProvider.getLanguage returns.
 */
package app.language;

public interface LanguageSource {
    String getLanguageCode();
}
