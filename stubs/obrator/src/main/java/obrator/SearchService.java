/*
 * Stand-in for the obrator library (see README.md): its services answer from a local table.
 */
package obrator;

import obrator.service.Service;

/**
 * The literature services that can be searched. The stand-in has one, a local table.
 */
public enum SearchService {
    LOCAL_TABLE(new Service("LocalTable"));

    private final Service service;

    SearchService(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
