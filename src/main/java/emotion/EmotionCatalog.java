package emotion;

import java.util.List;

import detail.EmotionPackageDetail;

import model.EmotionPackage;

/**
 * Supplies the package list and resolves each package to its detail.
 */
public interface EmotionCatalog {
    List<EmotionPackage> getPackages();
    EmotionPackageDetail resolvePackage(EmotionPackage pkg);
    int getCount();
}
