package app.page;

import app.base.TitleModel;

/**
 * Title of the contact-service page.
 */
public class ContactTitleModel extends TitleModel {
}
