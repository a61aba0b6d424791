/*
 * Reads the skin of a login form from seventeen named child elements of one XML element, after the
 * base class reads the element itself. Each child becomes a newly built sub-skin of its field's
 * declared type and is loaded with the shared ValueReader, so every call to load replaces all
 * seventeen public fields. Each key string here matches its field name, but nothing ties the two
 * together, so renaming one does not change the other.
 */
package ui.login;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.LinkTextSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LoginPanel extends BaseSkin {
    public ImageSkin background;
    public TextSkin title;
    public TextSkin usernameText;
    /**
     * Each input field has two parts, an ImageSkin for the field background and a TextSkin for the
     * text, read from separate children.
     */
    public ImageSkin usernameInputfieldBackground;
    public TextSkin usernameInput;
    public TextSkin passwordText;
    public ImageSkin passwordInputfieldBackground;
    public TextSkin passwordInput;    
    public ButtonEdgeSkin loginButton; 
    /**
     * These two entries are LinkTextSkin rather than TextSkin, so their XML children follow the
     * link text layout.
     */
    public LinkTextSkin forgotPasswordText;
    public TextSkin newUserText;
    public LinkTextSkin signUpText;
    /**
     * errorText is loaded like every other text skin; nothing here decides when it is shown.
     */
    public TextSkin errorText; 
    /**
     * The two checkboxes are bare ButtonSkin rather than CheckboxLabel, so no label text is loaded
     * with them.
     */
    public ButtonSkin usernameCheckBox;
    public ButtonSkin passwordCheckBox;
    public TextSkin rememberUsernameText;
    public TextSkin rememberUserAndPassText;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        Element background = e.getChild("background");
        this.background = new ImageSkin();
        this.background.load(v, background);

        Element title = e.getChild("title");
        this.title = new TextSkin();
        this.title.load(v, title);

        Element usernameText = e.getChild("usernameText");
        this.usernameText = new TextSkin();
        this.usernameText.load(v, usernameText);

        // The key spells "Inputfield" with a lowercase f, and the XML child has to use that exact
        // spelling to match.
        Element usernameInputfieldBackground = e.getChild("usernameInputfieldBackground");
        this.usernameInputfieldBackground = new ImageSkin();
        this.usernameInputfieldBackground.load(v, usernameInputfieldBackground);

        Element usernameInput = e.getChild("usernameInput");
        this.usernameInput = new TextSkin();
        this.usernameInput.load(v, usernameInput);

        Element passwordText = e.getChild("passwordText");
        this.passwordText = new TextSkin();
        this.passwordText.load(v, passwordText);

        Element passwordInputfieldBackground = e.getChild("passwordInputfieldBackground");
        this.passwordInputfieldBackground = new ImageSkin();
        this.passwordInputfieldBackground.load(v, passwordInputfieldBackground);        
        
        Element passwordInput = e.getChild("passwordInput");
        this.passwordInput = new TextSkin();
        this.passwordInput.load(v, passwordInput);                
        
        // The login button is the only ButtonEdgeSkin in this panel.
        Element loginButton = e.getChild("loginButton");
        this.loginButton = new ButtonEdgeSkin();
        this.loginButton.load(v, loginButton);              
        
        Element forgotPasswordText = e.getChild("forgotPasswordText");
        this.forgotPasswordText = new LinkTextSkin();
        this.forgotPasswordText.load(v, forgotPasswordText);              
        
        Element newUserText = e.getChild("newUserText");
        this.newUserText = new TextSkin();
        this.newUserText.load(v, newUserText);                
        
        Element signUpText = e.getChild("signUpText");
        this.signUpText = new LinkTextSkin();
        this.signUpText.load(v, signUpText); 
        
        Element errorText = e.getChild("errorText");
        this.errorText = new TextSkin();
        this.errorText.load(v, errorText);  
        
        Element usernameCheckBox = e.getChild("usernameCheckBox");
        this.usernameCheckBox = new ButtonSkin();
        this.usernameCheckBox.load(v, usernameCheckBox);
        
        Element passwordCheckBox = e.getChild("passwordCheckBox");
        this.passwordCheckBox = new ButtonSkin();
        this.passwordCheckBox.load(v, passwordCheckBox);
        
        Element rememberUsernameText = e.getChild("rememberUsernameText");
        this.rememberUsernameText = new TextSkin();
        this.rememberUsernameText.load(v, rememberUsernameText);  
        
        // The last two text skins are independent TextSkin children; this class links neither of
        // them to a checkbox.
        Element rememberUserAndPassText = e.getChild("rememberUserAndPassText");
        this.rememberUserAndPassText = new TextSkin();
        this.rememberUserAndPassText.load(v, rememberUserAndPassText);
    }
}
