package app.list;

import app.base.TitleModel;

/**
 * Header of the settings page; it holds the title only.
 */
public class ListViewModel extends TitleModel {
}
