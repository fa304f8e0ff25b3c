package app.account;

import app.base.TitleModel;

/**
 * Title of the pay-success page; the left button shows it too.
 */
public class AccountViewModel extends TitleModel {
}
