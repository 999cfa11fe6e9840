package app.trace.filter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Configuration interface for trace filtering.
 */
public interface TraceFilterConfig {
    
    /**
     * Gets the identifier for this filter configuration.
     * 
     * @return The filter ID string
     */
    @NotNull
    String getFilterId();
    
    /**
     * Gets the type of filter being used.
     * 
     * @return The filter type string
     */
    @NotNull
    String getFilterType();
    
    /**
     * Gets the list of keywords to include in the filter.
     * 
     * @return The list of include keywords, never null
     */
    @NotNull
    List<String> getIncludeKeywords();
    
    /**
     * Gets the list of keywords to exclude from the filter.
     * 
     * @return The list of exclude keywords, never null
     */
    @NotNull
    List<String> getExcludeKeywords();
    
    /**
     * Gets the description of this filter configuration.
     * 
     * @return The description string, may be null
     */
    @Nullable
    String getDescription();
}
