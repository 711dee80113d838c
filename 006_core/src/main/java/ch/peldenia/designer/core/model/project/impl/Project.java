/*
 * Wraps one open project and hands out its parts. Some calls go to the design family: the CSS
 * model, the HTML model, the image repository and the variable store. Updates and multi-update
 * brackets go to the data service. The description, executor and image service are returned as
 * they were given to the constructor. Every method except dispose first checks the disposed flag,
 * so once dispose has run, every later call throws IllegalStateException.
 */
package ch.peldenia.designer.core.model.project.impl;

import ch.peldenia.designer.core.model.command.ICommandExecutor;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.image.IImageRepo;
import ch.peldenia.image.IImageService;
import ch.peldenia.memoria.IDataService;
import ch.peldenia.memoria.IUpdate;

public final class Project implements IProject {

    private final IImageService fImageService;

    private final ProjectDescription fDescription;

    private final IDataService fDataService;

    private final IDesignFamily fFamily;

    private final ICommandExecutor fExecutor;

    /**
     * Starts false and is set only by dispose; nothing resets it, so a disposed project stays
     * unusable.
     */
    private boolean fDisposed;

    public Project(final ProjectDescription description, final IDataService service,
            final IDesignFamily family, final ICommandExecutor exectutor, final IImageService imageService) {
        super();
        this.fDisposed = false;
        this.fDescription = description;
        this.fDataService = service;
        this.fFamily = family;
        this.fExecutor = exectutor;
        this.fImageService = imageService;
    }

    /**
     * Opens a bracket on the data service that endMultiUpdate must close; CommandCollector wraps
     * an undo execution in exactly this pair.
     */
    @Override
    public void beginMultiUpdate() {
        checkIsDisposed();
        fDataService.beginMultiUpdate();
    }

    /**
     * Does not check the flag itself, so it can run on an already disposed project; the flag is
     * set before the data service is disposed.
     */
    @Override
    public void dispose() {
        this.fDisposed = true;
        this.fDataService.dispose();
    }

    @Override
    public void endMultiUpdate() {
        checkIsDisposed();
        fDataService.endMultiUpdate();
    }

    @Override
    public ICSSModel getCSSModel() {
        checkIsDisposed();
        return fFamily.getCSSModel();
    }

    @Override
    public IDesignFamily getDesignFamily() {
        checkIsDisposed();
        return fFamily;
    }

    @Override
    public ICommandExecutor getExecutor() {
        checkIsDisposed();
        return fExecutor;
    }

    @Override
    public IHTMLModel getHTMLModel() {
        checkIsDisposed();
        return fFamily.getHTMLModel();
    }

    @Override
    public IImageRepo getImageRepo() {
        checkIsDisposed();
        return fFamily.getImageRepo();
    }

    @Override
    public IImageService getImageService() {
        checkIsDisposed();
        return fImageService;
    }

    @Override
    public ProjectDescription getProjectDescription() {
        checkIsDisposed();
        return fDescription;
    }

    @Override
    public IVariableStore getVariableStore() {
        checkIsDisposed();
        return fFamily.getVariableStore();
    }

    @Override
    public void update(final IUpdate update) {
        checkIsDisposed();
        fDataService.update(update);
    }

    /**
     * Shared guard for every accessor and update path.
     */
    private void checkIsDisposed() {
        if (this.fDisposed) {
            throw new IllegalStateException("Projet is disposed");
        }
    }

}
