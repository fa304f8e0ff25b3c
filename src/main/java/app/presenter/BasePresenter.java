package app.presenter;

/**
 * Common base of the project's presenters (no members of its own).
 */
public class BasePresenter {
}
