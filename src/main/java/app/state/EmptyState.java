package app.state;

import app.base.TitleModel;

/**
 * Title of the notice page.
 */
public class EmptyState extends TitleModel {
}
