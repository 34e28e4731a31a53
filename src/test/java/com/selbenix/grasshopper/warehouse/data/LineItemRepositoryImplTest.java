/*
 * Runs LineItemRepository calls through a ServerGraph that is built and logged in before each test
 * and stopped after it. Each test checks what the calls return, or the line item statuses they
 * leave behind in the orders.
 */
package com.selbenix.grasshopper.warehouse.data;

import static org.junit.Assert.assertEquals;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LineItemRepositoryImplTest {

    private ServerGraph graph;
    private LineItemRepository repository;

    @Before
    public void setUp() throws Exception {
        graph = new ServerGraph().login();
        repository = graph.lineItemRepository;
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void manifestItemsFollowTheGivenOrderWithoutExcludedStatuses() {
        // Both line items of manifest m-200 come back in the order asked for, li-1002-2 first, not
        // sorted.
        List<LineItem> items = repository.getManifestLineItemsExcludeByStatuses("m-200",
                Arrays.asList("li-1002-2", "li-1002-1"), false).blockingFirst();
        assertEquals(Arrays.asList("li-1002-2", "li-1002-1"), ids(items));

        // Adding CONSOLIDATED_PENDING_RETURN as an excluded status drops li-1002-2, so that item
        // must hold that status in the server's data.
        items = repository.getManifestLineItemsExcludeByStatuses("m-200",
                Arrays.asList("li-1002-2", "li-1002-1"), false, Status.CONSOLIDATED_PENDING_RETURN).blockingFirst();
        assertEquals(Arrays.asList("li-1002-1"), ids(items));
    }

    @Test
    public void preReceiveThenReceiveAtALocation() {
        // The pre-receive step runs first. Only its completion is awaited; its result is not
        // checked.
        repository.preReceiveLineItem("m-100", "li-1001-1").blockingGet();

        assertEquals("Line item li-1001-1 received at B-01",
                repository.receive("m-100", "li-1001-1", "B-01").blockingGet().getMessage());
        // The status is read back through the order repository rather than taken from the receive
        // reply.
        assertEquals(Status.RECEIVED, graph.orderRepository.getOrderByLineItemId("li-1001-1", true)
                .blockingGet().getLineItems().get(0).getStatus());
    }

    private static List<String> ids(List<LineItem> items) {
        List<String> ids = new ArrayList<>();
        for (LineItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }
}
