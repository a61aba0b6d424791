/*
 * Builds a tag-icon decorator for a seat. It turns the tag set's six sprites into icons, creates a
 * picture label from the seat's tagIcon, and registers the decorator for disposal.
 */
package app.view.decorators;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import app.notes.task.Config;
import seat.SeatPane;
import app.session2.DisposableRegistry;
import tagset.TagSet;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class CardIconDecoratorFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;
	private final Config config;
	private final TagSet tagSet;
	private final DisposableRegistry registry;
	
	public CardIconDecoratorFactory(final ComponentFactory componentFactory,
			final Config config, final TagSet tagSet, final DisposableRegistry registry) {
		this.componentFactory = componentFactory;
		this.config = config;
		this.tagSet = tagSet;
		this.registry = registry;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		// The list order is the index order the decorator uses, so tag0Sprite must stay first and
		// tag5Sprite last; a fresh list is built for each seat.
		final List icons = new ArrayList();
		icons.add(new ImageIcon(this.tagSet.tag0Sprite.image));
		icons.add(new ImageIcon(this.tagSet.tag1Sprite.image));
		icons.add(new ImageIcon(this.tagSet.tag2Sprite.image));
		icons.add(new ImageIcon(this.tagSet.tag3Sprite.image));
		icons.add(new ImageIcon(this.tagSet.tag4Sprite.image));
		icons.add(new ImageIcon(this.tagSet.tag5Sprite.image));
		
		final JLabel label = this.componentFactory.createPictureLabel(seat.tagIcon);
		
		final CardIconDecorator result = new CardIconDecorator(icons, this.config, provider, label); 
		// The decorator is registered so that its config listener can be removed through dispose.
		this.registry.register(result);
		
		return result;
	}
}
