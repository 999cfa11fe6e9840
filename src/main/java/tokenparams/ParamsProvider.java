package tokenparams;

/** What hands the token parameters to KwaiTokenParams' list type token; its callers read no member of it. */
public interface ParamsProvider {
}
